package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's confirm popup (com.lxj.xpopup, not served here): inflates the bound
 * layout, fills tv_title, tv_content, tv_cancel and tv_confirm (an empty text keeps the layout's,
 * an empty title hides it), and shows itself in a dialog. Cancel and confirm close it and tell
 * their listeners.
 */
public class ConfirmPopupView extends FrameLayout {

    private Dialog dialog;

    public ConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        // A bindLayoutId of 0 makes this inflate fail, whereas XPopup falls back to its own
        // confirm layout.
        LayoutInflater.from(context).inflate(bindLayoutId, this, true);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(GONE);
        }
        fill(tvTitle, title);
        fill(findViewById(R.id.tv_content), content);
        TextView cancel = fill(findViewById(R.id.tv_cancel), cancelText);
        cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        fill(findViewById(R.id.tv_confirm), confirmText).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    private static TextView fill(TextView view, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
        return view;
    }

    /** Shows the popup and returns it, the container of its views. */
    public ConfirmPopupView show() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
