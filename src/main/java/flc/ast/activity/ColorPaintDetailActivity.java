/*
 * A coloring screen that puts a picture and a small overlay image over a DrawingView and lets the
 * user paint with a pen brush, erase, undo and redo, and save the result. initView builds the
 * brush, the color list and the adapter, and wires the listeners. initData then fills the palette
 * for the image chosen by sCurrentImage and starts the brush on its first color. Clicks on the
 * buttons come to onClickCallback and palette taps come to onItemClickCallback; both change the
 * shared mPenBrush. Saving runs checkPermissions, then save, then saveColorImage.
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
import flc.ast.databinding.ActivityColorPaintDetailBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sanu.dahu.cmak.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.ImageSaveUtil;
import stark.common.basic.utils.Source;
import stark.common.basic.utils.StatusBarUtil;

/**
 * The base class gives mDataBinding and shows the layout id returned by onCreate. It also sends
 * view clicks to onClickCallback and adapter item clicks to onItemClickCallback, since this
 * activity registers itself as the listener for both.
 */
public class ColorPaintDetailActivity extends BaseNoModelActivity<ActivityColorPaintDetailBinding> {

    /**
     * The one brush shared by the DrawingView, the size seek bar, the eraser toggle and the
     * palette. It is created in initView and recolored in initData.
     */
    public PenBrush mPenBrush;
    /**
     * sPaintImageRes and sPaintLittleRes are used only in initData, as background resources for
     * the picture and the overlay. Being static, they keep the last value assigned before the
     * screen opens.
     */
    public static int sPaintImageRes;
    public static int sPaintLittleRes;
    /**
     * Picks the palette in initData. Only 0 to 7 add colors, and initData then reads entry 0.
     */
    public static int sCurrentImage;

    /**
     * A toggle flag, not the brush state: true means the eraser is off and the next eraser tap
     * turns it on.
     */
    public boolean isEraser;
    /**
     * True while the color panel is hidden, so the next pen tap shows it.
     */
    public boolean isPenColor;
    public List<ColorBean> colorBeans;
    public PenColorAdapter penColorAdapter;
    /**
     * The index of the palette entry currently marked selected. It starts at 0 because every
     * palette marks its first entry selected.
     */
    public int mCurrent;

    /**
     * Asks for the storage write permission and calls save only if it is granted. Both a plain
     * denial and a permanent denial end in the same short toast.
     */
    private void checkPermissions() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                if (isAllGranted) {
                    save();
                } else {
                    ToastUtils.showShort("没有该权限将无法保存图片");
                }
            }
        }).request();
    }

    /**
     * Shows a progress dialog, then captures paintLayout as a bitmap and stores it through
     * ImageSaveUtil in the background callback. The dialog is closed in accept.
     */
    private void save() {
        showDialog("保存中...");
        // The small overlay image is hidden before paintLayout is captured so it does not end up
        // in the saved bitmap. It is shown again once the capture is done, whatever the result.
        mDataBinding.ivPaintLittle.setVisibility(View.INVISIBLE);
        AppUtil.runInBackground(null, new Source<Uri>() {
            @Override
            public void subscribeTo(ObservableEmitter<Uri> emitter) {
                // paintLayout is captured as a whole, so the saved image holds whatever that
                // layout shows at that moment, with the overlay already hidden.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.paintLayout);
                emitter.onNext(ImageSaveUtil.saveBitmap(ColorPaintDetailActivity.this, bitmap));
            }

            @Override
            public void accept(Uri uri) {
                // The uri is the result of ImageSaveUtil.saveBitmap; a null result skips the copy.
                hideDialog();
                mDataBinding.ivPaintLittle.setVisibility(View.VISIBLE);
                if (uri != null) {
                    saveColorImage(uri);
                }
            }
        });
    }

    /**
     * Copies the already saved image to a second path built from "/XXDPaint" and ".png".
     */
    private void saveColorImage(Uri uri) {
        String filePath = AppUtil.newFilePath("/XXDPaint", ".png");
        ImageSaveUtil.copyUriToPath(uri, filePath);
        ToastUtils.showShort("图片保存成功");
    }

    @Override
    public void initData() {
        // This relies on initView having run first, since colorBeans, penColorAdapter and
        // mPenBrush are all created there.
        mDataBinding.ivPaintImage.setBackgroundResource(sPaintImageRes);
        mDataBinding.ivPaintLittle.setBackgroundResource(sPaintLittleRes);
        // Each branch adds the palette for one image and marks only its first color selected,
        // which matches mCurrent starting at 0. For example, image 2 gives four entries with index
        // 0 selected.
        if (sCurrentImage == 0) {
            colorBeans.add(new ColorBean(Color.parseColor("#99BC44"), true));
            colorBeans.add(new ColorBean(Color.parseColor("#DF4467"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#1F1F1F"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#0D3478"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#DADADA"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#8BDEFA"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#F1E33C"), false));
        } else if (sCurrentImage == 1) {
            colorBeans.add(new ColorBean(Color.parseColor("#F69F11"), true));
            colorBeans.add(new ColorBean(Color.parseColor("#F55F5A"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#FEF891"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#E80002"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#FAF2E7"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#DA4F0B"), false));
        } else if (sCurrentImage == 2) {
            colorBeans.add(new ColorBean(Color.parseColor("#EDC832"), true));
            colorBeans.add(new ColorBean(Color.parseColor("#0F674A"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#FAD3B4"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#571519"), false));
        } else if (sCurrentImage == 3) {
            colorBeans.add(new ColorBean(Color.parseColor("#CF1F26"), true));
            colorBeans.add(new ColorBean(Color.parseColor("#D55556"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#CAB49A"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#5D5C5C"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#B9B7BA"), false));
        } else if (sCurrentImage == 4) {
            colorBeans.add(new ColorBean(Color.parseColor("#BAC0D0"), true));
            colorBeans.add(new ColorBean(Color.parseColor("#E0A60A"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#3B3B3D"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#2C5B95"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#DDE4E9"), false));
        } else if (sCurrentImage == 5) {
            colorBeans.add(new ColorBean(Color.parseColor("#93CEDE"), true));
            colorBeans.add(new ColorBean(Color.parseColor("#DFE5E5"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#6465A7"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#03ACCF"), false));
        } else if (sCurrentImage == 6) {
            colorBeans.add(new ColorBean(Color.parseColor("#B4BE5D"), true));
            colorBeans.add(new ColorBean(Color.parseColor("#E0E4B1"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#024850"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#52431B"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#374E19"), false));
        } else if (sCurrentImage == 7) {
            colorBeans.add(new ColorBean(Color.parseColor("#458FB4"), true));
            colorBeans.add(new ColorBean(Color.parseColor("#0054A0"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#E5B181"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#EBAD4A"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#8E7360"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#C3455B"), false));
            colorBeans.add(new ColorBean(Color.parseColor("#245F5B"), false));
        }
        // The brush and the color swatch both take entry 0, so the pen color shown matches the
        // highlighted palette item before any tap.
        penColorAdapter.setList(colorBeans);
        mPenBrush.setColor(penColorAdapter.getItem(0).color);
        mDataBinding.currentColorView.setBackgroundColor(penColorAdapter.getItem(0).color);
        // Adapter item clicks are sent to onItemClickCallback below.
        penColorAdapter.setOnItemClickListener(ColorPaintDetailActivity.this);
    }

    @Override
    public void initView() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lays the content out behind a transparent status bar and asks for dark status bar icons,
        // so the screen's own background shows under it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtil.setSystemUiFlags(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getStartEvent1(mDataBinding.eventContainer);

        // The delegate keeps the selected state of the undo and redo buttons in step with the
        // DrawingView history.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                // Reflect undo/redo availability on the buttons
                mDataBinding.ivBack.setSelected(canUndo);
                mDataBinding.ivAhead.setSelected(canRedo);
            }
        });

        // Initialize a new instance of PenBrush
        mPenBrush = PenBrush.defaultBrush();
        // Load above PenBrush to DrawingView
        mDataBinding.drawingView.setBrush(mPenBrush);

        // Both flags start true: the eraser is off and the color panel is hidden.
        isEraser = true;
        isPenColor = true;

        mCurrent = 0;

        mDataBinding.topBar.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar progress is passed to the brush size unchanged, so a progress of 12
                // gives a size of 12.
                mPenBrush.setSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The list is filled only in initData; until then the adapter stays empty.
        colorBeans = new ArrayList<>();

        // The palette scrolls horizontally, one swatch per entry in colorBeans.
        mDataBinding.rvPenColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        penColorAdapter = new PenColorAdapter();
        mDataBinding.rvPenColor.setAdapter(penColorAdapter);

        // These views all report to onClickCallback; the back button in the top bar just calls
        // onBackPressed.
        mDataBinding.topBar.ivTopSave.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivAhead.setOnClickListener(this);
        mDataBinding.rlPen.setOnClickListener(this);
        mDataBinding.topBar.ivTopSave.setOnClickListener(this);
        mDataBinding.topBar.ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_color_paint_detail;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAhead:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivBack:
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivEraser:
                // Each tap flips between eraser and pen. The current flag value is passed to
                // setIsEraser and then inverted, so from the start the first tap sets eraser mode
                // and the second sets pen mode.
                if (isEraser) {
                    // Set PenBrush type to Eraser
                    mPenBrush.setIsEraser(isEraser);
                    mDataBinding.ivEraser.setSelected(true);
                    isEraser = false;
                } else {
                    // Set PenBrush type Paint
                    mPenBrush.setIsEraser(isEraser);
                    mDataBinding.ivEraser.setSelected(false);
                    isEraser = true;
                }
                break;
            case R.id.ivTopSave:
                checkPermissions();
                break;
            // Tapping the pen always returns the brush to pen mode and resets isEraser to true, so
            // the next eraser tap enables erasing again.
            case R.id.rlPen:
                mPenBrush.setIsEraser(false);
                mDataBinding.ivEraser.setSelected(false);
                isEraser = true;
                // The same tap also shows or hides the color panel in turn, and isPenColor tracks
                // which way the next tap goes.
                if (isPenColor) {
                    isPenColor = false;
                    mDataBinding.colorPanel.setVisibility(View.VISIBLE);
                } else {
                    isPenColor = true;
                    mDataBinding.colorPanel.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // mCurrent must hold the index of the entry currently marked selected. The old entry is
        // cleared before the new one is set, so when position equals mCurrent the entry stays
        // selected.
        mPenBrush.setColor(penColorAdapter.getData().get(position).color);
        // With palette 0 and mCurrent 0, a tap on position 3 sets that color on the brush, clears
        // entry 0, marks entry 3 and stores 3 in mCurrent.
        penColorAdapter.getItem(mCurrent).selected = false;
        penColorAdapter.getData().get(position).selected = true;
        mDataBinding.currentColorView.setBackgroundColor(penColorAdapter.getData().get(position).color);
        mCurrent = position;
        // Choosing a color hides the panel, so isPenColor is set back to true to keep the next pen
        // tap opening it.
        isPenColor = true;
        mDataBinding.colorPanel.setVisibility(View.GONE);
        // The whole list is redrawn so that both the old and the new selection show their changed
        // state.
        penColorAdapter.notifyDataSetChanged();
    }
}
