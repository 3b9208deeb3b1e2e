/*
 * Runs the camera screen: it opens a CameraView, takes a picture, saves it as a PNG file in the
 * background, then passes the in-memory bitmap to ShootResultActivity. The picture size is chosen
 * by two selectors combined: the width must equal the screen width, and the area may not exceed
 * the screen's pixel count. Two tabs set isTakeFont, which is read only once the file has been
 * written, to decide whether the result screen runs proofreading or translation. mCameraOptions
 * mirrors the camera state: it is set when the camera opens and cleared when it closes or reports
 * an error.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import stark.common.basic.utils.AppUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShootBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import sanu.dahu.cmak.R;

import stark.common.basic.utils.ScreenUtil;
import stark.common.basic.utils.Source;

public class ShootActivity extends BaseAc<ActivityShootBinding> {
    /**
     * Null whenever no camera is open, since the listener resets it on both close and error.
     */
    public CameraOptions mCameraOptions;
    /**
     * True means proofread mode and false means translate mode; the value is read in accept after
     * saving, so the tab selected at that moment decides, not the one selected when the shutter
     * was pressed.
     */
    public boolean isTakeFont;
    @Override
    public int onCreate() {
        return R.layout.activity_shoot;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        initCameraView();
        // Starts in proofread mode, the same state that the tvTextFont branch sets.
        isTakeFont = true;
        mDataBinding.ivShotBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Clicks on these four views are handled by view id in onClickCallback.
        mDataBinding.ivAlbum.setOnClickListener(this);
        mDataBinding.tvTextTransfer.setOnClickListener(this);
        mDataBinding.tvTextFont.setOnClickListener(this);
        mDataBinding.ivShot.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAlbum:
                startActivity(new Intent(mContext, ChoosePictureActivity.class));
                break;
            case R.id.ivShot:
                // Ignoring taps while a capture is in flight prevents a second takePicture call
                // from overlapping the first.
                if (mDataBinding.cameraView.isTakingPicture()) {
                    return;
                }
                // Capture is asynchronous; the picture arrives in onPictureTaken of the listener
                // registered in initCameraView.
                mDataBinding.cameraView.takePicture();
                break;
            case R.id.tvTextFont:
                // The tabs only flip the mode flag and swap which indicator is visible; nothing is
                // captured here.
                isTakeFont = true;
                mDataBinding.fontIndicator.setVisibility(View.VISIBLE);
                mDataBinding.transferIndicator.setVisibility(View.INVISIBLE);
                break;
            case R.id.tvTextTransfer:
                isTakeFont = false;
                mDataBinding.fontIndicator.setVisibility(View.INVISIBLE);
                mDataBinding.transferIndicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initCameraView() {
        // Tying the view to this activity's lifecycle lets CameraView open and close the camera as
        // the activity resumes and pauses.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int w = ScreenUtil.getScreenWidth(this);
        // This is height times width in pixels, so it acts as a pixel-count target; for example
        // 1080 x 2340 gives 2527200.
        int screenArea = getResources().getDisplayMetrics().heightPixels * w;
        // Keeps only sizes whose width times height is at most screenArea.
        SizeSelector areaSelector = SizeSelectors.maxArea(screenArea);
        // Keeps only sizes whose width is exactly the screen width.
        SizeSelector selector = SizeSelectors.withFilter(size -> matchWidth(w, size));
        // Both selectors must pass; for example with w 1080 and screenArea 2527200, 1080x1920
        // passes, 1080x2400 fails the area check and 1440x1080 fails the width check.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(areaSelector, selector));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraClosed() {
                mCameraOptions = null;
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                mCameraOptions = null;
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                updateOnCameraOpened(options);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // Decodes the captured picture asynchronously; the bitmap comes back in
                // onBitmapReady and may be null.
                result.toBitmap(-1, -1, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap snapshot) {
                        // subscribeTo does the file work off the main thread, and accept then
                        // receives its single Boolean.
                        AppUtil.runInBackground(null, new Source<Boolean>() {
                            public String filePath;

                            @Override
                            public void subscribeTo(ObservableEmitter<Boolean> emitter) throws RuntimeException{
                                filePath = AppUtil.newFilePath("/Picture", ".png");
                                File file = FileUtils.getFileByPath(filePath);
                                boolean isSuccess = false;
                                // Each of the three guards logs and leaves isSuccess false, so
                                // accept will not navigate.
                                if (AppUtil.isEmptyBitmap(snapshot)) {
                                    Log.e("ImageUtils", "bitmap is empty.");
                                } else if (snapshot.isRecycled()) {
                                    Log.e("ImageUtils", "bitmap is recycled.");
                                } else if (!FileUtils.createFileByDeleteOldFile(file)) {
                                    Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
                                } else {
                                    OutputStream os = null;
                                    try {
                                        os = new BufferedOutputStream(new FileOutputStream(file));
                                        // PNG is lossless, so the quality value 100 has no effect;
                                        // compress returns false if encoding fails.
                                        isSuccess = snapshot.compress(Bitmap.CompressFormat.PNG, 100, os);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Closing the buffered stream flushes its remaining bytes
                                        // to the file; without this the PNG could be left
                                        // incomplete.
                                        if (os != null) {
                                            try {
                                                os.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                // Exactly one value is emitted; accept runs with it (an error brings
                                // null) to dismiss the dialog and decide whether to navigate.
                                emitter.onNext(isSuccess);
                            }

                            @Override
                            public void accept(Boolean isSuccess) {
                                hideDialog();
                                if (Boolean.TRUE.equals(isSuccess)) {
                                    // The result screen receives the decoded bitmap itself rather
                                    // than rereading the saved file, and it recycles that bitmap
                                    // in its onDestroy.
                                    ShootResultActivity.tmpBitmap = snapshot;
                                    if (isTakeFont) {
                                        ShootResultActivity.shotResultType = ShootResultActivity.TYPE_SHOT_RESULT_PROOFREAD;
                                    } else {
                                        ShootResultActivity.shotResultType = ShootResultActivity.TYPE_SHOT_RESULT_TRANSLATE;
                                    }
                                    // ShootResultActivity reads tmpBitmap and shotResultType when
                                    // it sets up, so both are assigned before it starts.
                                    startActivity(new Intent(mContext, ShootResultActivity.class));
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void updateOnCameraOpened(CameraOptions options) {
        mCameraOptions = options;
    }

    /**
     * Compares only the size's width with the screen width; the other dimension is not checked.
     */
    public static boolean matchWidth(int w, Size size) {
        return size.getWidth() == w;
    }

}
