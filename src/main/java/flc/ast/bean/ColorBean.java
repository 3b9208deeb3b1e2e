package flc.ast.bean;

/**
 * One swatch of a colour palette; selected marks the swatch that is in use.
 */
public class ColorBean {

    public int color;
    public boolean selected;

    /**
     * Callers pass the initial selection; nothing here keeps it unique.
     */
    public ColorBean(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
