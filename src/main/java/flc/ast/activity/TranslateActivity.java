/*
 * Shows the recognized text from the static translateContent and translates it into currentLan,
 * with the source language set to AUTO, through TranslateManager. Picking a language opens
 * LanguageActivity with request code 200. Its result updates the label and currentLan, then reruns
 * initData, which shows the loading dialog and translates again. The copy button swaps in a copied
 * indicator and, after one second, restores the button and copies the displayed result.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTranslateBinding;

import sanu.dahu.cmak.R;

import stark.common.base.ResultListener;
import stark.common.other.LanCode;
import stark.common.other.TranslateManager;
import stark.common.other.bean.TranslateRet;

public class TranslateActivity extends BaseAc<ActivityTranslateBinding> {
    /**
     * Target language, English until a selection comes back from LanguageActivity.
     */
    public LanCode currentLan = LanCode.EN;
    /**
     * Set by ShootResultActivity before it starts this screen.
     */
    public static String translateContent;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * delayed runnables run there.
     */
    public Handler handler = new Handler();
    @Override
    public int onCreate() {
        return R.layout.activity_translate;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivTranslateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.ivLanguageSelector.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvTranslateContent.setText(translateContent);
        showDialog(getString(R.string.translating));
        startTranslate(currentLan);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void startTranslate(LanCode toLan) {
        TranslateManager translator = TranslateManager.getInstance();

        LanCode fromLan = LanCode.AUTO;
        ResultListener<TranslateRet> listener = new ResultListener<TranslateRet>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable TranslateRet ret) {
                // The dialog shown in initData is hidden whether translation succeeds or fails.
                hideDialog();
                // A null result shows msg instead, and the previous result text stays as it is.
                if (ret != null) {
                    mDataBinding.tvTranslateResult.setText(ret.getResult());
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        };
        translator.api.translate(null, translateContent, fromLan, toLan, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // The result Intent is read with the keys selectLanguageName and selectItem; on
                // RESULT_OK it is used as non-null.
                String selectItemName = data.getStringExtra("selectLanguageName");
                LanCode selectLanguage = (LanCode) data.getSerializableExtra("selectItem");
                mDataBinding.tvLanguage.setText(selectItemName);
                // A missing language keeps the previous currentLan, although the label still takes
                // the returned name.
                if (selectLanguage != null) {
                    currentLan = selectLanguage;
                }
                // Rerunning initData resets the source text, shows the dialog and starts a new
                // translation.
                initData();
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvCopy) {
            mDataBinding.copyContainer.setVisibility(View.GONE);
            mDataBinding.ivCopied.setVisibility(View.VISIBLE);
            // The copy happens only after the 1000 ms delay, in the same runnable that restores
            // the button, so it takes the result shown at that moment.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.copyContainer.setVisibility(View.VISIBLE);
                    mDataBinding.ivCopied.setVisibility(View.GONE);
                    ClipboardUtils.copyText(mDataBinding.tvTranslateResult.getText().toString());
                }
            }, 1000);
        } else if (v.getId() == R.id.ivLanguageSelector) {
            Intent intent = new Intent(mContext, LanguageActivity.class);
            // The current label is passed so the picker can show which language is selected.
            intent.putExtra("currentLanguage", mDataBinding.tvLanguage.getText().toString());
            startActivityForResult(intent, 200);
        }
    }

}
