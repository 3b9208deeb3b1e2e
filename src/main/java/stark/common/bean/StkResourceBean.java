package stark.common.bean;

/**
 * A resource of the resource server; read_url is where its file can be read.
 */
public class StkResourceBean {

    /**
     * The name is the server's JSON key, which Gson matches by name.
     */
    private String read_url;

    public String getRead_url() {
        return read_url;
    }
}
