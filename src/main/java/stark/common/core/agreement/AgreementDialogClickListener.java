/*
 * Dialog button handler that closes the whole app on click through AppUtils.exitApp(); the
 * constructor keeps only the listener it is given.
 */
package stark.common.core.agreement;

import android.content.DialogInterface;

import com.blankj.utilcode.util.AppUtils;

public class AgreementDialogClickListener implements DialogInterface.OnClickListener {
    public final AgreementListener holder;

    public AgreementDialogClickListener(AgreementDialog agreement, AgreementListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing holder fails right away, before AppUtils.exitApp() runs.
        if (holder == null) {
            throw new NullPointerException();
        }
        // Runs for whichever button this listener is attached to, because the button index is not
        // checked.
        AppUtils.exitApp();
    }
}
