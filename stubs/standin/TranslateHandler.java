package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Baidu's general translation (fanyi-api.baidu.com/api/trans/vip/translate),
 * answering in Baidu's shape. A source "auto" is reported as "zh" when q holds a CJK character,
 * else "en". English <-> Spanish and French <-> Spanish are handed to Debian's Apertium
 * (`apertium eng-spa`, `spa-eng`, `fr-es`, `es-fr`), whose output comes back line by line; a
 * same-language request comes back unchanged; every other pair gets a plain answer, each line of
 * q marked with the target code, e.g. "[kor] Hello". A request without appid or sign gets
 * Baidu's error answer.
 */
public class TranslateHandler implements HttpHandler {
    private static final Map<String, String> APERTIUM_MODES = Map.of(
            "en-spa", "eng-spa", "spa-en", "spa-eng", "fra-spa", "fr-es", "spa-fra", "es-fr");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = BaiduTokenHandler.params(exchange, true);
        String q = params.getOrDefault("q", "");
        String from = params.getOrDefault("from", "auto");
        String to = params.getOrDefault("to", "");
        Map<String, Object> answer = new LinkedHashMap<>();
        // Any non-empty sign passes here. The real service checks the sign against appid, q, salt
        // and the key, and answers 54001 when it does not match.
        if (params.getOrDefault("appid", "").isEmpty() || params.getOrDefault("sign", "").isEmpty()) {
            answer.put("error_code", "52003");
            answer.put("error_msg", "UNAUTHORIZED USER");
        } else {
            from = !"auto".equals(from) ? from : q.matches("(?s).*[\\u4e00-\\u9fff].*") ? "zh" : "en";
            answer.put("from", from);
            answer.put("to", to);
            String mode = APERTIUM_MODES.get(from + "-" + to);
            String[] lines = q.split("\n");
            String[] translated = mode != null ? apertium(mode, q).split("\n", -1) : null;
            List<Map<String, String>> result = new ArrayList<>();
            for (int i = 0; i < lines.length; i++) {
                Map<String, String> pair = new LinkedHashMap<>();
                pair.put("src", lines[i]);
                pair.put("dst", translated != null ? (i < translated.length ? translated[i] : "")
                        : from.equals(to) ? lines[i] : "[" + to + "] " + lines[i]);
                result.add(pair);
            }
            answer.put("trans_result", result);
        }
        BaiduTokenHandler.reply(exchange, 200, answer);
    }

    /** The text through `apertium mode`, its lines as they came in. */
    private static String apertium(String mode, String text) throws IOException {
        Process process = new ProcessBuilder("apertium", mode)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return out;
    }
}
