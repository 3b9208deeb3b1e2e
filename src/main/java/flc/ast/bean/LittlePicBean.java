package flc.ast.bean;

/**
 * A picture shown small, by its file path.
 */
public class LittlePicBean {
    /**
     * Left null until a caller assigns it.
     */
    public String path;
}
