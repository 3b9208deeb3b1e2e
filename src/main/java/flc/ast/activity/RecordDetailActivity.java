/*
 * Shows one photo in full, loaded by Glide from the path stored in the static sPhotoPath, with a
 * back button that closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityRecordDetailBinding;

import sanu.dahu.cmak.R;

public class RecordDetailActivity extends BaseAc<ActivityRecordDetailBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_record_detail;
    }

    /**
     * Must be set before this activity starts, because initData loads the image from it.
     */
    public static String sPhotoPath;

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(sPhotoPath).into(mDataBinding.ivRecordPhoto);
    }
}
