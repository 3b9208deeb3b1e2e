/*
 * Full-screen image preview that loads the static PhotoUrl with Glide in initData. Callers must
 * set the field before starting the activity.
 */
package flc.ast.activity;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLockPreviewBinding;

import sanu.dahu.cmak.R;

public class LockPreviewActivity extends BaseAc<ActivityLockPreviewBinding> {


    public static String PhotoUrl;


    @Override
    public int onCreate() {
        return R.layout.activity_lock_preview;
    }

    @Override
    public void initData() {
      Glide.with(mContext).load(PhotoUrl).into(mDataBinding.ivPreview);

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.statusBar);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
    }


}
