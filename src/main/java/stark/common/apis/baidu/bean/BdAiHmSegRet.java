package stark.common.apis.baidu.bean;

/**
 * Baidu body segmentation answer: the foreground as a base64 PNG, or error_msg.
 */
public class BdAiHmSegRet {
    private String error_msg;
    /**
     * An int absent from the answer stays 0; an absent string stays null.
     */
    private int person_num;
    private String foreground;

    public String getError_msg() {
        return error_msg;
    }

    public int getPerson_num() {
        return person_num;
    }

    public String getForeground() {
        return foreground;
    }
}
