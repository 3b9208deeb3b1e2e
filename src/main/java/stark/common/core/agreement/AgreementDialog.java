package stark.common.core.agreement;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import stark.common.core.R;

/**
 * The user agreement asked on the first run: its text links to the privacy policy; agree tells
 * the holder, disagree ends the app.
 */
public class AgreementDialog {
    private final Activity activity;
    private final AgreementListener holder;

    public AgreementDialog(Activity activity, AgreementListener holder) {
        this.activity = activity;
        this.holder = holder;
    }

    public AlertDialog show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.stk_agreement_title)
                .setMessage(new AgreementTextBuilder(activity).build(holder))
                .setCancelable(false)
                .setPositiveButton(R.string.stk_agreement_agree, (d, which) -> holder.onAgree())
                .setNegativeButton(R.string.stk_agreement_disagree, new AgreementDialogClickListener(this, holder))
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return dialog;
    }
}
