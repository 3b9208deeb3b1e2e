/*
 * Drawing screen where the user paints with a pen brush on a DrawingView, picks pen and background
 * colors from two horizontal palettes, erases, undoes and redoes, and saves the result as an
 * image. initView builds the brush, palettes and listeners, and initData fills both palettes and
 * gives the brush its first color. The boolean fields remember which panel or eraser state the
 * next tap should switch to. mCurrent and mBackgroundCurrent hold the selected palette index, so a
 * new pick can unmark the old one. Saving asks for storage permission, renders the paint content
 * view to a bitmap in the background and copies the saved image to a new PNG path.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import stark.common.basic.utils.AppUtil;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.adapter.PenColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.ActivityOrdinaryPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sanu.dahu.cmak.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.ImageSaveUtil;
import stark.common.basic.utils.Source;
import stark.common.basic.utils.StatusBarUtil;

public class OrdinaryPaintActivity extends BaseNoModelActivity<ActivityOrdinaryPaintBinding> {
    public List<ColorBean> colorBeans;
    public List<ColorBean> BackgroundColorBeans;
    public PenColorAdapter penColorAdapter;
    public PenColorAdapter backgroundColorAdapter;
    /**
     * Index 1 holds white in both palettes; picking it shows a drawable instead of a plain white
     * swatch and hides the color icon.
     */
    public final int white_color = 1;
    /**
     * True when the next eraser tap should turn the eraser on.
     */
    public boolean isEraser;
    /**
     * True while the pen palette is hidden, so the next pen tap shows it.
     */
    public boolean isPenColor;
    /**
     * True while the background palette is showing; a background tap hides it when true and shows
     * it when false.
     */
    public boolean isBackgroundColor;
    /**
     * Index of the marked pen color; it starts at 0, matching the entry initData marks as
     * selected.
     */
    public int mCurrent;
    /**
     * Index of the marked background color; its default 0 matches the background entry initData
     * marks as selected.
     */
    public int mBackgroundCurrent;
    public PenBrush mPenBrush;

    @Override
    public int onCreate() {
        return R.layout.activity_ordinary_paint;
    }

    @Override
    public void initView() {
        //沉浸  透明状态栏 导航条
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Content is laid out behind the status bar and kept stable, and the bar is made
        // transparent, so the drawing area runs under it.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        //状态栏深色图标
        StatusBarUtil.setSystemUiFlags(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getStartEvent1(mDataBinding.rlContainer);

        isEraser = true;
        isPenColor = true;
        isBackgroundColor = true;
        mCurrent = 0;
        // The selected state of the undo and redo icons follows whether the drawing has steps to
        // undo or redo.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.ivBack.setSelected(canUndo);
                mDataBinding.ivAhead.setSelected(canRedo);
            }
        });
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);

        mDataBinding.includeTitle.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider's progress value is used directly as the brush size.
                mPenBrush.setSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorBeans = new ArrayList<>();
        BackgroundColorBeans = new ArrayList<>();
        mDataBinding.rvPenColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBackgroundColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundColorAdapter = new PenColorAdapter();
        penColorAdapter = new PenColorAdapter();
        mDataBinding.rvPenColor.setAdapter(penColorAdapter);
        mDataBinding.rvBackgroundColor.setAdapter(backgroundColorAdapter);
        mDataBinding.includeTitle.ivTopSave.setOnClickListener(this);
        mDataBinding.ivPaintMenu.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivAhead.setOnClickListener(this);
        mDataBinding.rlPen.setOnClickListener(this);
        mDataBinding.ivPaintBackGround.setOnClickListener(this);
        mDataBinding.rlBackground.setOnClickListener(this);
        mDataBinding.includeTitle.ivTopSave.setOnClickListener(this);
        mDataBinding.includeTitle.ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // The first entry is marked selected and its color becomes the brush color below.
        colorBeans.add(new ColorBean(Color.parseColor("#000000"), true));
        colorBeans.add(new ColorBean(Color.parseColor("#ffffff"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#DF4467"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#0D3478"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#DADADA"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#8BDEFA"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#F1E33C"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#F55F5A"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#FEF891"), false));

        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#99BC44"), true));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#ffffff"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#000000"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#DF4467"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#1F1F1F"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#0D3478"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#DADADA"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#8BDEFA"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#F1E33C"), false));

        penColorAdapter.setList(colorBeans);
        backgroundColorAdapter.setList(BackgroundColorBeans);
        // The brush starts with the first pen color.
        mPenBrush.setColor(penColorAdapter.getItem(0).color);
        penColorAdapter.setOnItemClickListener(this);
        backgroundColorAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.rlPen:
                // Opening the pen controls hides the background palette and turns the eraser off,
                // with the flag reset so the next eraser tap turns it on again.
                isBackgroundColor = false;
                mDataBinding.llBackgroundColor.setVisibility(View.GONE);

                //取消橡皮擦
                mPenBrush.setIsEraser(false);
                mDataBinding.ivEraser.setSelected(false);
                isEraser = true;

                // Toggles the pen palette's visibility and flips the flag to match.
                if (isPenColor) {
                    isPenColor = false;
                    mDataBinding.llPenColor.setVisibility(View.VISIBLE);
                } else {
                    isPenColor = true;
                    mDataBinding.llPenColor.setVisibility(View.GONE);
                }
                break;
            case R.id.rlBackground:
                // The pen palette is always closed here before the background palette is toggled.
                isPenColor = true;
                mDataBinding.llPenColor.setVisibility(View.GONE);
                if (isBackgroundColor) {
                    isBackgroundColor = false;
                    mDataBinding.llBackgroundColor.setVisibility(View.GONE);
                } else {
                    isBackgroundColor = true;
                    mDataBinding.llBackgroundColor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivAhead:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivBack:
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivEraser:
                // Flips the eraser: the current flag value is passed to the brush, then the icon
                // state and flag are inverted.
                if (isEraser) {
                    mPenBrush.setIsEraser(isEraser);
                    mDataBinding.ivEraser.setSelected(true);
                    isEraser = false;
                } else {
                    mPenBrush.setIsEraser(isEraser);
                    mDataBinding.ivEraser.setSelected(false);
                    isEraser = true;
                }
                break;
            case R.id.ivTopSave:
                // Saving runs only after the permission callback reports that every requested
                // permission was granted.
                checkPermissions();
                break;
            case R.id.ivPaintBackGround:
                isPenColor = true;
                mDataBinding.llPenColor.setVisibility(View.GONE);
                // This button is replaced by the background control, and the first background
                // color is applied to the drawing view, paint area and swatch.
                mDataBinding.ivPaintBackGround.setVisibility(View.GONE);
                mDataBinding.rlBackground.setVisibility(View.VISIBLE);
                mDataBinding.llBackgroundColor.setVisibility(View.VISIBLE);
                isBackgroundColor = true;
                mDataBinding.drawingView.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                mDataBinding.paintArea.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                mDataBinding.viewBackgroundColor.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The two adapters share one callback, so the adapter reference decides which palette was
        // tapped.
        if (adapter == penColorAdapter) {
            mPenBrush.setColor(penColorAdapter.getData().get(position).color);
            // The previously marked entry is unmarked by its stored index before the new one is
            // marked, so one entry stays selected.
            penColorAdapter.getItem(mCurrent).selected = false;
            penColorAdapter.getData().get(position).selected = true;
            mDataBinding.ivPenColor.setVisibility(View.VISIBLE);
            mDataBinding.viewPenColor.setBackgroundColor(penColorAdapter.getData().get(position).color);
            // For white (index 1) the plain-color swatch set just above is replaced by a drawable
            // and the color icon is hidden.
            if (position==white_color){
                mDataBinding.viewPenColor.setBackgroundResource(R.drawable.aabih);
                mDataBinding.ivPenColor.setVisibility(View.GONE);
            }
            mCurrent = position;
            isPenColor = true;
            mDataBinding.llPenColor.setVisibility(View.GONE);
            penColorAdapter.notifyDataSetChanged();
        } else if (adapter == backgroundColorAdapter) {
            // Same single-selection step as the pen palette, using mBackgroundCurrent.
            backgroundColorAdapter.getItem(mBackgroundCurrent).selected = false;
            backgroundColorAdapter.getData().get(position).selected = true;
            mDataBinding.ivBackgroundColor.setVisibility(View.VISIBLE);
            mDataBinding.viewBackgroundColor.setBackgroundColor(backgroundColorAdapter.getData().get(position).color);
            if (position == white_color){
                mDataBinding.viewBackgroundColor.setBackgroundResource(R.drawable.aabeij);
                mDataBinding.ivBackgroundColor.setVisibility(View.GONE);
            }
            mBackgroundCurrent = position;

            mDataBinding.llBackgroundColor.setVisibility(View.GONE);
            // The chosen color is applied to both the drawing view and the surrounding paint area,
            // and the palette closes with its flag set to false.
            mDataBinding.drawingView.setBackgroundColor(backgroundColorAdapter.getData().get(position).color);
            mDataBinding.paintArea.setBackgroundColor(backgroundColorAdapter.getData().get(position).color);
            isBackgroundColor = false;
            backgroundColorAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows a progress dialog, renders and saves in the background, then hides the dialog in
     * accept, where a null URI skips the copy and the success toast.
     */
    private void save() {
        showDialog("保存中...");
        AppUtil.runInBackground(null, new Source<Uri>() {
            @Override
            public void subscribeTo(ObservableEmitter<Uri> emitter) {
                // The whole paint content view is rendered to a bitmap, so the saved image matches
                // what is on screen.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.paintContent);
                emitter.onNext(ImageSaveUtil.saveBitmap(mContext, bitmap));
            }

            @Override
            public void accept(Uri uri) {
                hideDialog();
                if (uri != null) {
                    saveColorImage(uri);
                }
            }
        });
    }

    private void saveColorImage(Uri uri) {
        // The saved image is also copied to a new PNG file path built for the "/XXDPaint" folder.
        ImageSaveUtil.copyUriToPath(uri, AppUtil.newFilePath("/XXDPaint", ".png"));
        ToastUtils.showShort("图片保存成功");
    }

    private void checkPermissions() {
        // Requests write access to external storage; if it is refused, a toast explains that the
        // image cannot be saved.
        PermissionUtils.permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAll, @NonNull List<String> granted, @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                if (isAll) {
                    save();
                } else {
                    ToastUtils.showShort("没有该权限将无法保存图片");
                }
            }
        }).request();
    }
}
