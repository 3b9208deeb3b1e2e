/*
 * Lists the device's pictures in a four-column grid and allows one choice at a time. The choice is
 * marked by the entity's checked flag and shown in a one-item strip below. Only the file path is
 * loaded, so these entities carry no uri, and their type stays at its IMAGE default. Confirm hands
 * the picture to ShootResultActivity through that class's static fields, set before the start, and
 * does nothing until a picture is chosen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flc.ast.BaseAc;
import flc.ast.adapter.LittlePicAdapter;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.bean.LittlePicBean;
import flc.ast.databinding.ActivityChoosePictureBinding;

import sanu.dahu.cmak.R;

/**
 * The device's pictures (newest first): a tap chooses one and shows it small below, and "use"
 * hands it to ShootResultActivity the way a shot is handed on.
 */
public class ChoosePictureActivity extends BaseAc<ActivityChoosePictureBinding> {
    private final PhoneAlbumAdapter albumAdapter = new PhoneAlbumAdapter();
    private final LittlePicAdapter littlePicAdapter = new LittlePicAdapter();
    /**
     * Null until the first tap; it is the only entity whose checked flag is true.
     */
    private SelectMediaEntity chosen;

    @Override
    public int onCreate() {
        return R.layout.activity_choose_picture;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        // Confirm goes through onClickCallback, while back has its own lambda.
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.rvAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        mDataBinding.rvLittlePic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvLittlePic.setAdapter(littlePicAdapter);
    }

    @Override
    public void initData() {
        List<SelectMediaEntity> list = new ArrayList<>();
        // Only the DATA column is read, newest first. A null cursor leaves the list empty, and the
        // try-with-resources closes the cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(cursor.getString(0));
                list.add(entity);
            }
        }
        albumAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Unchecking the old choice keeps at most one item checked; tapping the same item again
        // leaves it checked.
        if (chosen != null) {
            chosen.setChecked(false);
        }
        chosen = albumAdapter.getItem(position);
        chosen.setChecked(true);
        // The whole grid is redrawn, since both the old row and the new row change.
        albumAdapter.notifyDataSetChanged();
        LittlePicBean bean = new LittlePicBean();
        bean.path = chosen.getPath();
        // A single-item list replaces the strip's content on each tap, so the strip shows only the
        // current choice.
        littlePicAdapter.setList(Collections.singletonList(bean));
    }

    @Override
    public void onClickCallback(View v) {
        // Without a choice, a tap on confirm is ignored.
        if (v.getId() == R.id.tvConfirm && chosen != null) {
            // The album is not told the shooting mode: its picture goes to proofreading, where
            // translation is one tap away.
            ShootResultActivity.tmpBitmap = ImageUtils.getBitmap(chosen.getPath());
            // Both static fields are set before the start, so they are in place when the next
            // screen opens.
            ShootResultActivity.shotResultType = ShootResultActivity.TYPE_SHOT_RESULT_PROOFREAD;
            startActivity(new Intent(mContext, ShootResultActivity.class));
        }
    }
}
