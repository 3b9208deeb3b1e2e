package stark.common.bean;

/**
 * A category (child tag) of the resource server: its title and the id its resources are listed by.
 */
public class StkChildResourceBean {

    /**
     * The field names are the server's JSON keys, which Gson matches by name.
     */
    private String alias;
    private String hashid;

    public String getAlias() {
        return alias;
    }

    public String getHashid() {
        return hashid;
    }
}
