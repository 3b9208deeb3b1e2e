package stark.common.core.agreement;

/**
 * Told when the user agrees to the terms.
 */
public interface AgreementListener {
    /**
     * Called from the dialog's agree button.
     */
    void onAgree();
}
