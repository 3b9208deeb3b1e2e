package flc.ast.bean;

/**
 * A favourite wallpaper: its URL, and whether it is selected on the favourites screen. Stored as
 * JSON, so the field names are the stored keys.
 */
public class CollectBean {

    /**
     * Key in the stored JSON; renaming it loses saved favourites.
     */
    public String url;
    public boolean selected;

    public CollectBean(String url, boolean selected) {
        this.url = url;
        this.selected = selected;
    }
}
