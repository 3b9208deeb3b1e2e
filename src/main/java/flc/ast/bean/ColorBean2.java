package flc.ast.bean;

/**
 * One template of the colour-by-template list: its picture.
 */
public class ColorBean2 {

    public int drawable;

    public ColorBean2(int drawable) {
        this.drawable = drawable;
    }
}
