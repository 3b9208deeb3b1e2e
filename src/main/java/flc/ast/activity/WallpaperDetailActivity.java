/*
 * Shows one wallpaper, from the static wallpaperDetailsUrl, and offers favoriting, download and
 * home- or lock-screen previews. Favorites are a List<CollectBean> read with AppUtil.readObject in
 * initData, kept in myCollectBeans and written back in full after each like toggle. A download
 * asks for the storage write permission, then starts a Downloader task whose callback hides the
 * progress dialog when the task completes or fails. Going back always returns RESULT_OK along with
 * whether the like button was used, so the caller can refresh.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valtaza.downloader.Downloader;
import com.valtaza.downloader.FailCause;
import stark.common.basic.utils.AppUtil;

import flc.ast.BaseAc;
import flc.ast.bean.CollectBean;
import flc.ast.databinding.ActivityWallpaperDetailBinding;

import java.util.ArrayList;
import java.util.List;

import sanu.dahu.cmak.R;

public class WallpaperDetailActivity extends BaseAc<ActivityWallpaperDetailBinding> {

    /**
     * Flips on each download tap: a true value starts a download and becomes false, and the next
     * tap only shows download_tips and sets it back to true.
     */
    public boolean isDownload = true;
    /**
     * Set by the caller before starting; initData calls equals on it, so it must not be null.
     */
    public static String wallpaperDetailsUrl;

    /**
     * In-memory copy of the saved favorites, rewritten in full on every like toggle.
     */
    public final List<CollectBean> myCollectBeans = new ArrayList<>();
    /**
     * True means this wallpaper is not yet a favorite, so the next like tap adds it.
     */
    public boolean isCollection = true;
    public static final String KEY_CLICK_COLLECT = "click_collect";
    /**
     * Set on any like toggle in either direction and sent back in onBackPressed.
     */
    public boolean hasClickCollect = false;

    /**
     * Only completion and failure act: each shows a toast and hides the dialog shown in onGranted.
     */
    public final Downloader.ICallback mCallback = new Downloader.ICallback() {


        @Override
        public void onStart(int taskId) {
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes, int progress) {
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            Toast.makeText(mContext, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
            hideDialog();
        }

        @Override
        public void onFail(FailCause cause) {
            hideDialog();
            Toast.makeText(mContext, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        Glide.with(mContext).load(wallpaperDetailsUrl).into(mDataBinding.ivWallpaper);

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivLikeIcon.setOnClickListener(this);
        mDataBinding.ivDownloadIcon.setOnClickListener(this);

        mDataBinding.ivPreviewIcon.setOnClickListener(this);
        mDataBinding.tvHomePreview.setOnClickListener(this);
        mDataBinding.tvLockPreview.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);

    }
    @Override
    public void initData() {
        // A null or empty stored list leaves myCollectBeans empty and the like icon unselected.
        List<CollectBean> arrayList = (List<CollectBean>) AppUtil.readObject(mContext, new TypeToken<List<CollectBean>>() {}.getType());
        if (arrayList != null && arrayList.size() != 0) {
            myCollectBeans.addAll(arrayList);
            for (CollectBean collectBean : arrayList) {
                // Any stored entry with the same url marks the wallpaper as already liked.
                if (wallpaperDetailsUrl.equals(collectBean.url)) {
                    mDataBinding.ivLikeIcon.setSelected(true);
                    isCollection = false;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Builds the result before calling super, so the caller receives it when this activity
        // finishes.
        Intent intent = new Intent();
        intent.putExtra(KEY_CLICK_COLLECT, hasClickCollect);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDownloadIcon:
                if (isDownload) {
                    isDownload = false;
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                    PermissionUtils permission = PermissionUtils.permission(permissions);
                    // If permission is denied, nothing happens and isDownload stays false.
                    permission.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            showDialog(getString(R.string.downloading));
                            // The file name is the current time in milliseconds with a .jpg
                            // suffix, saved to public storage.
                            Downloader.newTask(mContext)
                                    .url(wallpaperDetailsUrl)
                                    .saveToPublic(true)
                                    .fileName(System.currentTimeMillis() + ".jpg")
                                    .start(mCallback);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                    permission.request();
                } else {
                    isDownload = true;
                    Toast.makeText(mContext, getString(R.string.download_tips), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivLikeIcon:
                if (isCollection) {
                    isCollection = false;
                    mDataBinding.ivLikeIcon.setSelected(true);
                    // Adds a new entry even if one with the same url already exists; the removal
                    // loop below deletes all of them.
                    CollectBean collectBean = new CollectBean(wallpaperDetailsUrl, false);
                    myCollectBeans.add(collectBean);
                } else {
                    isCollection = true;
                    mDataBinding.ivLikeIcon.setSelected(false);
                    // Stepping back after remove(i) keeps the entry that moves into slot i from
                    // being skipped, so adjacent duplicates all go.
                    for (int i = 0; i < myCollectBeans.size(); i++) {
                        if (wallpaperDetailsUrl.equals(myCollectBeans.get(i).url)) {
                            myCollectBeans.remove(i);
                            i--;
                        }
                    }
                }
                hasClickCollect = true;
                // Saving after either branch keeps the stored list in step with myCollectBeans.
                AppUtil.saveObject(mContext,myCollectBeans,new TypeToken<List<CollectBean>>() {}.getType());
                break;
            // The preview and function panels swap, so only one of them is visible at a time.
            case R.id.ivPreviewIcon:
                mDataBinding.llFunction.setVisibility(View.GONE);
                mDataBinding.llPreview.setVisibility(View.VISIBLE);
                break;
            case R.id.tvCancel:
                mDataBinding.llPreview.setVisibility(View.GONE);
                mDataBinding.llFunction.setVisibility(View.VISIBLE);
                break;
            case R.id.tvHomePreview:
                // The preview screens receive the wallpaper URL through their static fields, which
                // are set before each start.
                HomePreviewActivity.HomePhotoUrl = wallpaperDetailsUrl;
                startActivity(new Intent(mContext, HomePreviewActivity.class));
                break;
            case R.id.tvLockPreview:
                LockPreviewActivity.PhotoUrl = wallpaperDetailsUrl;
                startActivity(new Intent(mContext, LockPreviewActivity.class));
                break;
        }
    }


}
