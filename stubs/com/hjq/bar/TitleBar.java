package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for TitleBar (com.hjq.bar, not on Maven Central): a bar with a back button on the left
 * and the title (android:title) beside it.
 */
public class TitleBar extends LinearLayout {
    private final TextView leftView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        leftView = new TextView(context);
        leftView.setText("Back");
        leftView.setPadding(pad, pad, pad, pad);
        addView(leftView);
        TextView title = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        title.setText(a.getText(0));
        a.recycle();
        title.setTextSize(17);
        addView(title);
    }

    /** The back button. */
    public TextView getLeftView() {
        return leftView;
    }
}
