package flc.ast.bean;

/**
 * One template of the colour-by-template list: its picture.
 */
public class ColorPaintBean {

    /**
     * An int reference to the picture, not a bitmap or path.
     */
    public int drawable;

    public ColorPaintBean(int drawable) {
        this.drawable = drawable;
    }
}
