package stark.common.apis.baidu.bean;

/**
 * Baidu image recognition answer: the result, or error_msg.
 */
public class BdAiImgRet<T> {
    private String error_msg;
    /**
     * T is chosen by the caller to match the shape of result.
     */
    private T result;

    public String getError_msg() {
        return error_msg;
    }

    public T getResult() {
        return result;
    }
}
