package flc.ast.bean;

/**
 * One sticker of a sticker list: its picture.
 */
public class StickerBean {

    /**
     * Int reference to the sticker picture, as in ColorPaintBean.
     */
    public int drawable;

    public StickerBean(int drawable) {
        this.drawable = drawable;
    }
}
