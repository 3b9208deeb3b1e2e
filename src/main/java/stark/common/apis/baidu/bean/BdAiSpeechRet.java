package stark.common.apis.baidu.bean;

import java.util.List;

/**
 * Baidu speech recognition answer: err_no 0 with the recognised texts, or err_no/err_msg.
 */
public class BdAiSpeechRet {
    /**
     * 0 means success; an answer without err_no also reads as 0.
     */
    private int err_no;
    private String err_msg;
    private List<String> result;

    public int getErr_no() {
        return err_no;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public List<String> getResult() {
        return result;
    }
}
