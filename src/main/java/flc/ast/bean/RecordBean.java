package flc.ast.bean;

import java.io.File;

/**
 * One saved drawing of the saved-drawings page.
 */
public class RecordBean {

    /**
     * The drawing's file; the only state this bean keeps.
     */
    public File fileBean;

    /** The flag is not kept: nothing reads it. */
    public RecordBean(File fileBean, boolean selected) {
        this.fileBean = fileBean;
    }
}
