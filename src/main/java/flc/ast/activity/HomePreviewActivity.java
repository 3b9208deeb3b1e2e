/*
 * Full-screen image preview that loads the URL held in the static HomePhotoUrl with Glide. The
 * field is read in initData, so callers must assign it before starting the activity.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomePreviewBinding;

import sanu.dahu.cmak.R;

public class HomePreviewActivity extends BaseAc<ActivityHomePreviewBinding> {

  public static String HomePhotoUrl;

  @Override
  public int onCreate() {
    return R.layout.activity_home_preview;
  }

  @Override
  public void initData() {
    Glide.with(mContext).load(HomePhotoUrl).into(mDataBinding.ivPreview);
  }

  @Override
  public void initView() {
    getStartEvent1(mDataBinding.statusBar);
    mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }


}
