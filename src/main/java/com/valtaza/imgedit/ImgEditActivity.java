package com.valtaza.imgedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.adapter.FuncAdapter;
import com.valtaza.imgedit.fragment.CropFragment;
import com.valtaza.imgedit.fragment.FilterFragment;
import com.valtaza.imgedit.fragment.PaintFragment;
import com.valtaza.imgedit.fragment.StickerFragment;
import com.valtaza.imgedit.model.FuncBean;
import com.valtaza.imgedit.view.EditImageView;

import java.util.Arrays;

import stark.common.basic.utils.ImageSaveUtil;

/**
 * The image editor: shows the image whose path the intent's "path" extra holds, under it the
 * tools. A tool's panel takes the list's place; applying it makes its result the main bitmap,
 * the back key closes it unapplied. Save writes the main bitmap as a PNG and finishes with
 * RESULT_OK, the saved file's path in the result's RESULT_PATH.
 */
public class ImgEditActivity extends AppCompatActivity implements BitmapCallback {
    /**
     * The caller passes a file path, which BitmapFactory.decodeFile reads.
     */
    public static final String EXTRA_PATH = "path";
    public static final String RESULT_PATH = "resultPath";

    public EditImageView mImgView;
    private RecyclerView mFuncList;
    private View mSave;
    private Bitmap mainBit;
    private EditMode mode = EditMode.MAIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_edit);
        mImgView = findViewById(R.id.img_view);
        mFuncList = findViewById(R.id.rv_func);
        mainBit = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PATH));
        mImgView.setImageBitmap(mainBit);
        // Each item's pos is an EditMode ordinal that showFragmentByFunc maps back. Reordering
        // EditMode changes which tool an item opens.
        FuncAdapter adapter = new FuncAdapter(Arrays.asList(
                new FuncBean(getString(R.string.ie_filter), R.drawable.ic_ie_filter, EditMode.FILTER.ordinal()),
                new FuncBean(getString(R.string.ie_crop), R.drawable.ic_ie_crop, EditMode.CROP.ordinal()),
                new FuncBean(getString(R.string.ie_sticker), R.drawable.ic_ie_sticker, EditMode.STICKER.ordinal()),
                new FuncBean(getString(R.string.ie_paint), R.drawable.ic_ie_paint, EditMode.PAINT.ordinal())));
        adapter.listener = new ImgEditFuncListener(this);
        mFuncList.setAdapter(adapter);
        mSave = findViewById(R.id.tv_save);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = ImageSaveUtil.saveBitmap(ImgEditActivity.this, mainBit);
                // A failed save keeps the activity open with no result set.
                if (uri != null) {
                    setResult(RESULT_OK, new Intent().putExtra(RESULT_PATH, uri.getPath()));
                    finish();
                }
            }
        });
    }

    public Bitmap getMainBit() {
        return mainBit;
    }

    public void showFragmentByFunc(FuncBean bean) {
        // Any mode other than FILTER, CROP or STICKER opens PaintFragment, MAIN included.
        mode = EditMode.values()[bean.getPos()];
        Fragment fragment;
        if (mode == EditMode.FILTER) {
            fragment = new FilterFragment();
        } else if (mode == EditMode.CROP) {
            fragment = new CropFragment();
        } else if (mode == EditMode.STICKER) {
            fragment = new StickerFragment();
        } else {
            fragment = new PaintFragment();
        }
        mFuncList.setVisibility(View.GONE);
        // Save is hidden while a tool is open, so only applied results can be saved.
        mSave.setVisibility(View.GONE);
        // commitNow makes the panel exist before this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_panel, fragment).commitNow();
    }

    /**
     * A tool's result: it becomes the main bitmap and the tool closes.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The old main bitmap is replaced here, not recycled.
        mainBit = bitmap;
        backToMain();
    }

    /**
     * Closes the open tool and shows the main bitmap.
     */
    public void backToMain() {
        // This expects a tool's fragment to be in fl_panel.
        getSupportFragmentManager().beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(R.id.fl_panel)).commitNow();
        mImgView.setImageBitmap(mainBit);
        mFuncList.setVisibility(View.VISIBLE);
        mSave.setVisibility(View.VISIBLE);
        // From now on, the back key leaves the activity instead of closing a tool.
        mode = EditMode.MAIN;
    }

    @Override
    public void onBackPressed() {
        if (mode == EditMode.MAIN) {
            super.onBackPressed();
        } else {
            backToMain();
        }
    }

    /**
     * The matrix from mImgView's coordinates to the main bitmap's pixels.
     */
    public Matrix viewToBitmap() {
        Matrix matrix = new Matrix();
        // FILL scales each axis on its own. For example, a 1080×1080 bitmap drawn at 0,0 to
        // 540,540 maps view point (100,100) to pixel (200,200).
        matrix.setRectToRect(mImgView.getBitmapRect(),
                new RectF(0, 0, mainBit.getWidth(), mainBit.getHeight()), Matrix.ScaleToFit.FILL);
        return matrix;
    }

    /**
     * A copy of the main bitmap with a view laid over mImgView drawn into it.
     */
    public Bitmap drawOnMain(View overlay) {
        // Drawing on a copy leaves mainBit untouched, so the tool can still close unapplied.
        Bitmap result = mainBit.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // With this matrix, the overlay is drawn in view coordinates and lands on the matching
        // bitmap pixels.
        canvas.concat(viewToBitmap());
        overlay.draw(canvas);
        return result;
    }
}
