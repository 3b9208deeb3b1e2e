/*
 * Shows one recognised text and lets the user fold or unfold it, copy it, or replace it with an
 * English translation. newInstance puts the text in the arguments and initView reads it back, so
 * the fragment has to be made through newInstance. initView makes the fragment the click listener
 * of three views, and onClickCallback tells them apart by identity. The fold state is not stored
 * anywhere; it is read back from the text view's line limit.
 */
package com.valtaza.imgocr;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.databinding.OcrResultBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.other.LanCode;
import stark.common.other.TranslateManager;

/**
 * A recognised text: shown folded to three lines (unfold shows it all), copied, or translated
 * into English.
 */
public class OcrResultFragment extends BaseNoModelFragment<OcrResultBinding> {
    /**
     * Key under which the text travels in the arguments; newInstance and initView must use the
     * same key.
     */
    private static final String KEY_TEXT = "text";

    public static OcrResultFragment newInstance(String text) {
        OcrResultFragment fragment = new OcrResultFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onCreate() {
        return R.layout.ocr_result;
    }

    @Override
    protected void initView() {
        ((BaseNoModelActivity<?>) getActivity()).getStartEvent1(mDataBinding.rlContainer);
        // getArguments() is set only by newInstance; a fragment made any other way has null
        // arguments and fails here.
        mDataBinding.tvRet.setText(getArguments().getString(KEY_TEXT));
        mDataBinding.tvUnfold.setOnClickListener(this);
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.tvTranslate.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.tvUnfold) {
            // Integer.MAX_VALUE means unfolded and any other limit means folded; e.g. a limit of 3
            // gives folded = true, so all lines are shown and the label switches to the fold text.
            boolean folded = mDataBinding.tvRet.getMaxLines() != Integer.MAX_VALUE;
            mDataBinding.tvRet.setMaxLines(folded ? Integer.MAX_VALUE : 3);
            mDataBinding.tvUnfold.setText(folded ? R.string.ocr_fold : R.string.ocr_unfold);
        } else if (v == mDataBinding.tvCopy) {
            // Copies whatever is shown now, which after a translation is the English text.
            ClipboardUtils.copyText(mDataBinding.tvRet.getText());
            ToastUtils.showShort(R.string.have_copy);
        } else {
            // Only three views have this listener, so anything but unfold and copy is the
            // translate button; the source language is auto-detected.
            TranslateManager.getInstance().api.translate(this, mDataBinding.tvRet.getText().toString(),
                    LanCode.AUTO, LanCode.EN, (success, msg, ret) -> {
                        // The outcome is judged by ret, not by success: a null ret shows msg as a
                        // toast, and any other ret replaces the shown text.
                        if (ret != null) {
                            mDataBinding.tvRet.setText(ret.getResult());
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    });
        }
    }
}
