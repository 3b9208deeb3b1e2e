/*
 * Wraps a click listener so that the confirm popup is dismissed first and the wrapped listener
 * then runs with the same view.
 */
package stark.common.basic.utils;

import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;

public class ConfirmClickListener implements View.OnClickListener
{
    public final ConfirmPopupView popup;
    public final View.OnClickListener listener;

    public ConfirmClickListener(ConfirmPopupView popup, View.OnClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dismiss happens even when no listener was given.
        popup.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
