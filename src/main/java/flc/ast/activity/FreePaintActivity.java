/*
 * Runs a full-screen free-drawing screen. Strokes go onto a DrawingView through one pen brush, one
 * horizontal list picks the pen colour, a second picks the canvas background colour, and a third
 * adds bitmap stickers to a sticker view. initView creates the brush, lists, adapters and
 * listeners, and initData then fills the lists and selects entry 0, so it must run after initView.
 * Button clicks go through onClickCallback and list taps through onItemClickCallback; both share
 * four boolean flags that track which panel is open, so opening one panel closes the others.
 * Saving asks for storage permission, renders the paint area to a bitmap in the background, stores
 * it, then copies it to a png path.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityFreePaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sanu.dahu.cmak.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.ImageSaveUtil;
import stark.common.basic.utils.Source;
import stark.common.basic.utils.StatusBarUtil;

public class FreePaintActivity extends BaseNoModelActivity<ActivityFreePaintBinding> {

    /**
     * The brush handed to the drawing view; the seek bar, the colour list and the eraser toggle
     * all change this one object.
     */
    public PenBrush mPenBrush;
    /**
     * Index of the pen colour marked selected; the next pick uses it to clear that entry's flag
     * before marking the new one.
     */
    public int mCurrent;
    /**
     * Index of the selected background colour, starting at the int default 0, which matches the
     * entry initData marks selected.
     */
    public int mBackgroundCurrent;

    public StickerAdapter stickerAdapter;
    public PenColorAdapter penColorAdapter;
    public PenColorAdapter backgroundColorAdapter;

    public List<ColorBean> colorBeans;
    public List<ColorBean> BackgroundColorBeans;
    public List<StickerBean> stickerBeans;

    /**
     * Last sticker bitmap decoded from resources; each sticker tap hands it to the sticker view.
     */
    public Bitmap bmp;

    @Override
    public int onCreate() {
        return R.layout.activity_free_paint;
    }


    /**
     * True while the eraser is off: the next eraser click turns eraser mode on and flips this flag
     * to false.
     */
    public boolean isEraser;
    /**
     * True while the pen colour panel is hidden, the opposite sense to isBackgroundColor.
     */
    public boolean isPenColor;
    /**
     * True while the background colour panel is treated as shown; every path that hides that panel
     * sets it to false.
     */
    public boolean isBackgroundColor;
    /**
     * True while the sticker panel is hidden and the sticker button is unselected.
     */
    public boolean isShape;
    /**
     * Position of the "#ffffff" entry in both colour lists; picking it shows a drawable in the
     * preview instead of a flat colour.
     */
    public final int white_color = 1;
    @Override
    public void initView() {
        //沉浸式透明状态栏，深色状态栏字体
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Clearing the translucent flag and drawing the bar background lets the transparent status
        // bar colour take effect, while the layout flags let content extend under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtil.setSystemUiFlags(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getStartEvent1(mDataBinding.container);

        // Start state: eraser off, pen and sticker panels closed, background flag set, and pen
        // colour index 0.
        isEraser = true;
        isPenColor = true;
        isBackgroundColor = true;
        isShape = true;
        mCurrent = 0;

        //添加状态监听,根据状态控制显示
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                // The undo and redo buttons take their selected look only while the drawing view
                // has a step to undo or redo.
                mDataBinding.ivBack.setSelected(canUndo);
                mDataBinding.ivAhead.setSelected(canRedo);
            }
        });
        //设置画笔
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        //获取SeekBar设置监听
        mDataBinding.topBar.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar progress becomes the brush size unchanged, so a progress of 12
                // gives size 12.
                mPenBrush.setSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The lists are created empty here and filled in initData; the adapters bound below show
        // them once setList is called.
        colorBeans = new ArrayList<>();
        BackgroundColorBeans = new ArrayList<>();
        stickerBeans = new ArrayList<>();

        mDataBinding.rvPenColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBackgroundColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        stickerAdapter = new StickerAdapter();
        backgroundColorAdapter = new PenColorAdapter();
        penColorAdapter = new PenColorAdapter();

        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        mDataBinding.rvPenColor.setAdapter(penColorAdapter);
        mDataBinding.rvBackgroundColor.setAdapter(backgroundColorAdapter);

        // These buttons all route to onClickCallback; only the top back button uses its own
        // listener, which leaves the screen.
        mDataBinding.topBar.ivTopSave.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivAhead.setOnClickListener(this);
        mDataBinding.rlPen.setOnClickListener(this);
        mDataBinding.ivPaintBackGround.setOnClickListener(this);
        mDataBinding.rlBackground.setOnClickListener(this);
        mDataBinding.ivSticker.setOnClickListener(this);
        mDataBinding.topBar.ivTopSave.setOnClickListener(this);
        mDataBinding.topBar.ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        //准备画笔颜色数据
        colorBeans.add(new ColorBean(Color.parseColor("#000000"), true));
        // Only the first entry is created with selected true, matching mCurrent 0; position 1 here
        // is "#ffffff", the entry white_color points at.
        colorBeans.add(new ColorBean(Color.parseColor("#ffffff"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#DF4467"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#0D3478"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#DADADA"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#8BDEFA"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#F1E33C"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#F55F5A"), false));
        colorBeans.add(new ColorBean(Color.parseColor("#FEF891"), false));
        //准备背景颜色数据
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#99BC44"), true));
        // As with the pen colours, entry 0 is preselected to match mBackgroundCurrent 0, and
        // position 1 is "#ffffff".
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#ffffff"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#000000"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#DF4467"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#1F1F1F"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#0D3478"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#DADADA"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#8BDEFA"), false));
        BackgroundColorBeans.add(new ColorBean(Color.parseColor("#F1E33C"), false));
        //准备贴纸数据
        stickerBeans.add(new StickerBean(R.drawable.aasjx));
        // There are six stickers, in the same order as the six resource cases in
        // onItemClickCallback, so list position N picks case N.
        stickerBeans.add(new StickerBean(R.drawable.aazfx));
        stickerBeans.add(new StickerBean(R.drawable.aayuan));
        stickerBeans.add(new StickerBean(R.drawable.aawbx));
        stickerBeans.add(new StickerBean(R.drawable.aalx));
        stickerBeans.add(new StickerBean(R.drawable.aawjx));

        stickerAdapter.setList(stickerBeans);
        penColorAdapter.setList(colorBeans);
        backgroundColorAdapter.setList(BackgroundColorBeans);

        // The brush starts with entry 0's colour so that it agrees with the entry drawn as
        // selected.
        mPenBrush.setColor(penColorAdapter.getItem(0).color);

        // Taps from all three lists go to onItemClickCallback, which tells them apart by adapter.
        penColorAdapter.setOnItemClickListener(this);
        backgroundColorAdapter.setOnItemClickListener(this);
        stickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTopSave:
                checkPermissions();
                break;
            case R.id.ivEraser://橡皮、笔
                // The flag is passed before it is flipped, so the first click sets eraser mode
                // true and the second sets it back to false.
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
            case R.id.rlPen://笔颜色开关
                // Before toggling the pen panel, the background and sticker panels are hidden and
                // the brush is forced out of eraser mode, so a colour picked next always draws.
                if (isBackgroundColor) {
                    isBackgroundColor = false;
                    mDataBinding.backgroundColorPanel.setVisibility(View.GONE);
                }
                if (isShape == false) {
                    isShape = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.stickerPanel.setVisibility(View.GONE);
                }
                mPenBrush.setIsEraser(false);
                mDataBinding.ivEraser.setSelected(false);
                isEraser = true;
                // isPenColor true means the panel is closed, so this branch opens it.
                if (isPenColor) {
                    isPenColor = false;
                    mDataBinding.penColorPanel.setVisibility(View.VISIBLE);
                } else {
                    isPenColor = true;
                    mDataBinding.penColorPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.ivAhead:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivBack:
                mDataBinding.drawingView.undo();
                break;
            case R.id.rlBackground://背景开关
                if (isPenColor == false) {//如果笔列表展开，就将它收起，否则重叠
                    isPenColor = true;
                    mDataBinding.penColorPanel.setVisibility(View.GONE);
                }
                if (isShape == false) {//如果贴纸列表展开，就将它收起，否则重叠
                    isShape = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.stickerPanel.setVisibility(View.GONE);
                }
                // isBackgroundColor true means the panel is shown, so this branch closes it.
                if (isBackgroundColor) {
                    isBackgroundColor = false;
                    mDataBinding.backgroundColorPanel.setVisibility(View.GONE);
                } else {
                    isBackgroundColor = true;
                    mDataBinding.backgroundColorPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivSticker://贴纸
                // The sticker button hides both colour panels and sets their flags to the closed
                // values, then toggles its own panel.
                mDataBinding.penColorPanel.setVisibility(View.GONE);
                mDataBinding.backgroundColorPanel.setVisibility(View.GONE);

                isPenColor = true;
                isBackgroundColor = false;
                if (isShape) {
                    isShape = false;
                    mDataBinding.ivSticker.setSelected(true);
                    mDataBinding.stickerPanel.setVisibility(View.VISIBLE);
                } else {
                    isShape = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.stickerPanel.setVisibility(View.GONE);
                }

                break;
            case R.id.ivPaintBackGround://背景图片
                if (isPenColor == false) {//如果笔列表展开，就将它收起，否则重叠
                    isPenColor = true;
                    mDataBinding.penColorPanel.setVisibility(View.GONE);
                }
                if (isShape == false) {//如果贴纸列表展开，就将它收起，否则重叠
                    isShape = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.stickerPanel.setVisibility(View.GONE);
                }
                // This button swaps itself for the background colour switch and opens the panel;
                // nothing in this class shows it again, so it acts only once.
                mDataBinding.ivPaintBackGround.setVisibility(View.GONE);
                mDataBinding.rlBackground.setVisibility(View.VISIBLE);
                mDataBinding.backgroundColorPanel.setVisibility(View.VISIBLE);
                isBackgroundColor = true;

                // Entry 0's colour goes to the canvas, the view behind it and the preview,
                // whatever mBackgroundCurrent holds at that moment.
                mDataBinding.drawingView.setBackgroundColor(backgroundColorAdapter.getItem(0).color);

                mDataBinding.drawingBackground.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                mDataBinding.ivBackgroundColor.setBackgroundColor(backgroundColorAdapter.getItem(0).color);

                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The two colour lists share one adapter class, so they are matched by identity, and the
        // sticker list is matched by type further down.
        if (adapter == penColorAdapter) {//笔颜色
            mPenBrush.setColor(penColorAdapter.getData().get(position).color);

            // Worked example: with mCurrent 0 and a tap on position 3, entry 0 is unselected,
            // entry 3 is selected, mCurrent becomes 3, and notifyDataSetChanged redraws both
            // entries.
            penColorAdapter.getItem(mCurrent).selected = false;
            penColorAdapter.getData().get(position).selected = true;

            mDataBinding.penColorCover.setVisibility(View.VISIBLE);
            mDataBinding.ivPenColor.setBackgroundColor(penColorAdapter.getData().get(position).color);
            // For position 1, the drawable set next replaces the colour background just applied,
            // and the cover layer is hidden.
            if (position == white_color) {//如果是白色，就把它变成图片
                mDataBinding.ivPenColor.setBackgroundResource(R.drawable.aabih);
                mDataBinding.penColorCover.setVisibility(View.GONE);//把上面图层去掉
            }

            mCurrent = position;

            // Picking a colour closes the panel, so the flag returns to its closed value, true.
            isPenColor = true;

            mDataBinding.penColorPanel.setVisibility(View.GONE);

            penColorAdapter.notifyDataSetChanged();
        } else if (adapter == backgroundColorAdapter) {//背景颜色
            // The same selection swap as for pen colours, tracked through mBackgroundCurrent.
            backgroundColorAdapter.getItem(mBackgroundCurrent).selected = false;
            backgroundColorAdapter.getData().get(position).selected = true;

            mDataBinding.backgroundColorCover.setVisibility(View.VISIBLE);
            mDataBinding.ivBackgroundColor.setBackgroundColor(backgroundColorAdapter.getData().get(position).color);
            if (position == white_color) {//如果是白色，就把它变成图片
                mDataBinding.ivBackgroundColor.setBackgroundResource(R.drawable.aabeij);
                mDataBinding.backgroundColorCover.setVisibility(View.GONE);//把上面图层去掉
            }
            mBackgroundCurrent = position;
            mDataBinding.backgroundColorPanel.setVisibility(View.GONE);
            //绘图背景
            mDataBinding.drawingView.setBackgroundColor(backgroundColorAdapter.getData().get(position).color);
            // The colour is set on both the drawing view and the view behind it, so both layers
            // show the chosen background.
            mDataBinding.drawingBackground.setBackgroundColor(backgroundColorAdapter.getData().get(position).color);

            // The panel is hidden at this point, so the flag becomes false.
            isBackgroundColor = false;
            backgroundColorAdapter.notifyDataSetChanged();
        } else if (adapter instanceof StickerAdapter) {//贴纸
            Resources res = getResources();
            // Each position from 0 to 5 decodes its own resource; the list holds six entries, so
            // every tap reaches a case.
            switch (position) {
                case 0:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac1);
                    break;
                case 1:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac2);
                    break;
                case 2:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac3);
                    break;
                case 3:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac4);
                    break;
                case 4:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac5);
                    break;
                case 5:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac6);
                    break;
            }

            // Adding a sticker also closes the sticker panel and resets the sticker button to
            // unselected.
            mDataBinding.stickerView.addSticker(bmp);
            isShape = true;
            mDataBinding.ivSticker.setSelected(false);
            mDataBinding.stickerPanel.setVisibility(View.GONE);
        }
    }

    //权限
    private void checkPermissions() {
        // Only the write-storage permission is requested; save runs only when it is granted, and
        // otherwise a short toast says the image cannot be saved.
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

    private void save() {
        showDialog("保存中...");
        // The sticker helper frame is turned off before the paint area is rendered so it is not
        // drawn into the bitmap; accept turns it back on.
        mDataBinding.stickerView.setShowHelpToolFlag(false);
        AppUtil.runInBackground(null, new Source<Uri>() {
            @Override
            public void subscribeTo(ObservableEmitter<Uri> emitter) {
                // Inside the background source, the paint area view is rendered to a bitmap and
                // stored with saveBitmap, and the returned Uri is emitted to accept.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.paintArea);
                emitter.onNext(ImageSaveUtil.saveBitmap(mContext, bitmap));
            }

            @Override
            public void accept(Uri uri) {
                // A null Uri means the image was not stored, so the copy step is skipped. The
                // progress dialog is hidden and the sticker frame shown again in either case.
                hideDialog();
                mDataBinding.stickerView.setShowHelpToolFlag(true);
                if (null != uri) {
                    saveColorImage(uri);
                }
            }
        });
    }

    private void saveColorImage(Uri sourceUri) {
        // The image is first stored through saveBitmap. It is then copied to a .png path under a
        // /XXDPaint folder name.
        String outPath = AppUtil.newFilePath("/XXDPaint", ".png");
        // Copies the stored image to the new path, then shows the success toast.
        ImageSaveUtil.copyUriToPath(sourceUri, outPath);
        ToastUtils.showShort("图片保存成功");
    }
}
