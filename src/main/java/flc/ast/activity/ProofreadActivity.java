/*
 * Shows a captured photo next to the text extracted from it, so the user can copy the text, go
 * back to shoot again, or send the text on to translation. The image and text arrive through
 * static fields that the caller sets before starting this screen. On destroy the bitmap is handed
 * to AppUtil.recycle and cleared.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ClipboardUtils;
import stark.common.basic.utils.AppUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityProofreadBinding;
import flc.ast.util.ViewUtil;

import sanu.dahu.cmak.R;

public class ProofreadActivity extends BaseAc<ActivityProofreadBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_proofread;
    }

    /**
     * Set by the caller before this activity starts; initData reads both fields.
     */
    public static Bitmap proofreadBitmap;
    public static String proofreadContent;

    @Override
    public void initView() {
        mDataBinding.ivProofreadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivProofreadCopy.setOnClickListener(this);
        mDataBinding.ivProofreadReShoot.setOnClickListener(this);
        mDataBinding.ivProofreadTransfer.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Makes the extracted text selectable so the user can mark part of it.
        ViewUtil.enableSelection(mDataBinding.tvProofreadContent);
        mDataBinding.ivProofreadPic.setImageBitmap(proofreadBitmap);
        mDataBinding.tvProofreadContent.setText(proofreadContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivProofreadBack:
            // Back and reshoot both just close this screen and return to the previous one; other
            // ids go to the base handler.
            case R.id.ivProofreadReShoot:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivProofreadCopy:
                ClipboardUtils.copyText(mDataBinding.tvProofreadContent.getText().toString());
                Toast.makeText(mContext, getString(R.string.have_copy), Toast.LENGTH_SHORT).show();
                break;
            case R.id.ivProofreadTransfer:
                // Text that is blank after trimming is not sent to translation; a toast asks for a
                // new shot instead.
                if (mDataBinding.tvProofreadContent.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "当前提取文字内容为空,请重新进行拍摄", Toast.LENGTH_SHORT).show();
                } else {
                    // The translation screen reads its input from a static field, so the field is
                    // set before it starts.
                    TranslateActivity.translateContent = mDataBinding.tvProofreadContent.getText().toString();
                    startActivity(new Intent(mContext, TranslateActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static bitmap is set to null after it is handed to AppUtil.recycle so that it is not
        // shown again on a later visit.
        AppUtil.recycle(proofreadBitmap);
        proofreadBitmap = null;

    }
}
