package stark.common.apis.baidu.bean;

/**
 * Baidu access token answer.
 */
public class BdAiTokenRet {
    /**
     * Null when the answer carries no access_token.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
