package stark.common.other.bean;

import java.util.List;

/**
 * The translation service's answer: one source and translated pair per line, or an error.
 */
public class TranslateRet {
    public String from;
    public String to;
    public List<Pair> trans_result;
    public String error_code;
    public String error_msg;

    /** The translated lines, one per source line. */
    public String getResult() {
        StringBuilder sb = new StringBuilder();
        // Precondition: trans_result is not null. An error answer has none, and this loop would
        // throw.
        for (Pair pair : trans_result) {
            // A newline goes between lines, none at the end: pairs with dst "a" and "b" give
            // "a\nb".
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(pair.dst);
        }
        return sb.toString();
    }

    /** One line: its source and its translation. */
    public static class Pair {
        public String src;
        public String dst;
    }
}
