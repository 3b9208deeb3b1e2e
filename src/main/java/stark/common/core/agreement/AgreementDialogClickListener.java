package stark.common.core.agreement;

import android.content.DialogInterface;

import com.alibaba.cloudapi.sdk.util.a_2;

public class AgreementDialogClickListener implements DialogInterface.OnClickListener {
    public final AgreementListener holder;

    public AgreementDialogClickListener(AgreementDialog agreement, AgreementListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing holder fails right away, before a_2.x() runs.
        if (holder == null) {
            throw new NullPointerException();
        }
        a_2.x();
    }
}
