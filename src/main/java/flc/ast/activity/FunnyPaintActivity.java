/*
 * Drawing screen where the user paints on a DrawingView with a single pen brush, adds stickers,
 * picks a canvas background and saves the canvas layout as a PNG. initView creates the brush,
 * adapters and empty lists, and initData then fills those lists, so initView must run first or
 * initData dereferences null fields. Button clicks go to onClickCallback and list taps to
 * onItemClickCallback, which share the four inverted panel flags and mCurrent. Saving runs
 * checkPermissions, then save, which captures and writes the bitmap through
 * AppUtil.runInBackground, then saveFunnyImage on the result.
 */
package flc.ast.activity;

import android.Manifest;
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import stark.common.basic.utils.AppUtil;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.adapter.PenColorAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityFunnyPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sanu.dahu.cmak.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.ImageSaveUtil;
import stark.common.basic.utils.Source;
import stark.common.basic.utils.StatusBarUtil;

public class FunnyPaintActivity extends BaseNoModelActivity<ActivityFunnyPaintBinding> {

  // position of the white swatch; its preview uses a drawable instead of a plain color
  public final int white_color = 1;
  /**
   * The one brush handed to the DrawingView; its color, size and eraser mode are all set on this
   * instance rather than by swapping brushes.
   */
  public PenBrush mPenBrush;
  public List<ColorBean> colorBeans;
  public List<StickerBean> stickerBeans;
  // each flag is true while its tool or panel is inactive
  public boolean isEraser;
  public boolean isPenColor;
  public boolean isSticker;
  public boolean isBackgroundImage;
  /**
   * Index of the swatch currently marked selected; it starts at 0 to match the black entry that
   * initData adds with selected set to true, and onItemClickCallback clears this index before
   * marking the new one.
   */
  public int mCurrent;
  public PenColorAdapter penColorAdapter;
  public StickerAdapter stickerAdapter;

  /**
   * save runs only when the storage write permission is fully granted; otherwise a short toast
   * appears and nothing is captured.
   */
  private void checkPermissions() {
    PermissionUtils.permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).callback(new PermissionUtils.SingleCallback() {
      @Override
      public void callback(boolean isAllGranted, @NonNull List<String> granted,
          @NonNull List<String> deniedForever, @NonNull List<String> denied) {
        if (isAllGranted) {
          save();
        } else {
          ToastUtils.showShort("没有该权限将无法保存图片");
        }
      }
    }).request();
  }

  /**
   * Returns the background panel to its closed state (flag true, icon deselected, list gone);
   * called after a background tile is chosen.
   */
  private void closeBgList() {
    isBackgroundImage = true;
    mDataBinding.ivBackgroundImage.setSelected(false);
    mDataBinding.llBackgroundImage.setVisibility(View.GONE);
  }

  /**
   * The sticker helper frame is hidden before capture so it does not appear in the saved bitmap,
   * and shown again once the capture is done.
   */
  private void save() {
    showDialog("保存中...");
    mDataBinding.stickerView.setShowHelpToolFlag(false);
    AppUtil.runInBackground(null, new Source<Uri>() {
      @Override
      public void subscribeTo(ObservableEmitter<Uri> emitter) {
        // Captures layoutCanvas as currently drawn, so whatever is set on or inside that layout
        // ends up in the image.
        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.layoutCanvas);
        emitter.onNext(ImageSaveUtil.saveBitmap(mContext, bitmap));
      }

      @Override
      public void accept(Uri uri) {
        // The dialog and the sticker helper frame are restored before the uri check, so they reset
        // even when nothing was saved.
        hideDialog();
        mDataBinding.stickerView.setShowHelpToolFlag(true);
        // When saveBitmap returns null, the copy and the success toast are both skipped and no
        // error is shown.
        if (uri != null) {
          saveFunnyImage(uri);
        }
      }
    });
  }

  private void saveFunnyImage(Uri uri) {
    // Copies the saved image to a freshly generated .png path under the XXDPaint folder.
    ImageSaveUtil.copyUriToPath(uri, AppUtil.newFilePath("/XXDPaint", ".png"));
    ToastUtils.showShort("图片保存成功");
  }

  @Override
  public int onCreate() {
    return R.layout.activity_funny_paint;
  }

  @Override
  public void initData() {

    // Nine swatches, with only the first (black) preselected; index 1 is white, which matches
    // white_color.
    colorBeans.add(new ColorBean(Color.parseColor("#000000"), true));
    colorBeans.add(new ColorBean(Color.parseColor("#ffffff"), false));
    colorBeans.add(new ColorBean(Color.parseColor("#DF4467"), false));
    colorBeans.add(new ColorBean(Color.parseColor("#0D3478"), false));
    colorBeans.add(new ColorBean(Color.parseColor("#DADADA"), false));
    colorBeans.add(new ColorBean(Color.parseColor("#8BDEFA"), false));
    colorBeans.add(new ColorBean(Color.parseColor("#F1E33C"), false));
    colorBeans.add(new ColorBean(Color.parseColor("#F55F5A"), false));
    colorBeans.add(new ColorBean(Color.parseColor("#FEF891"), false));
    penColorAdapter.setList(colorBeans);
    // Brush starts with the color of swatch 0 so it agrees with the preselected entry and with
    // mCurrent = 0.
    mPenBrush.setColor(penColorAdapter.getItem(0).color);
    // Taps on either list are routed to onItemClickCallback.
    penColorAdapter.setOnItemClickListener(this);

    stickerBeans.add(new StickerBean(R.drawable.aaa1));
    stickerBeans.add(new StickerBean(R.drawable.aaa2));
    stickerBeans.add(new StickerBean(R.drawable.aaa3));
    stickerBeans.add(new StickerBean(R.drawable.aaa4));
    stickerBeans.add(new StickerBean(R.drawable.aaa5));
    stickerBeans.add(new StickerBean(R.drawable.aaa6));
    stickerBeans.add(new StickerBean(R.drawable.aaa7));
    stickerAdapter.setList(stickerBeans);
    stickerAdapter.setOnItemClickListener(this);
  }

  @Override
  public void initView() {
    // Lays content out full screen behind a transparent status bar and asks for light status bar
    // styling.
    Window window = getWindow();
    View decorView = window.getDecorView();
    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    decorView.setSystemUiVisibility(option);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    StatusBarUtil.setSystemUiFlags(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    getStartEvent1(mDataBinding.rootLayout);
    mDataBinding.includeTitle.ivTitleBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    // All four flags start true, meaning the eraser is off and every panel is closed.
    isEraser = true;
    isPenColor = true;
    isSticker = true;
    isBackgroundImage = true;
    mCurrent = 0;

    // The undo and redo icons show as selected exactly while the DrawingView reports that undo or
    // redo is possible.
    mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
      @Override
      public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo,
          boolean canRedo) {
        mDataBinding.ivBack.setSelected(canUndo);
        mDataBinding.ivAhead.setSelected(canRedo);
      }
    });

    mPenBrush = PenBrush.defaultBrush();
    mDataBinding.drawingView.setBrush(mPenBrush);

    mDataBinding.includeTitle.seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as the brush size with no scaling, e.g. progress 12 gives size
        // 12.
        mPenBrush.setSize(progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });

    // Lists and adapters are created empty here; initData fills them.
    colorBeans = new ArrayList<>();
    stickerBeans = new ArrayList<>();

    mDataBinding.rvPenColors.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    penColorAdapter = new PenColorAdapter();
    mDataBinding.rvStickers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    stickerAdapter = new StickerAdapter();
    mDataBinding.rvStickers.setAdapter(stickerAdapter);
    mDataBinding.rvPenColors.setAdapter(penColorAdapter);
    mDataBinding.includeTitle.ivTopSave.setOnClickListener(this);
    mDataBinding.ivEraser.setOnClickListener(this);
    mDataBinding.ivBack.setOnClickListener(this);
    mDataBinding.ivAhead.setOnClickListener(this);
    mDataBinding.ivSticker.setOnClickListener(this);
    mDataBinding.rlPen.setOnClickListener(this);
    mDataBinding.ivBackgroundImage.setOnClickListener(this);
    mDataBinding.includeTitle.ivTopSave.setOnClickListener(this);
    mDataBinding.ivBg1.setOnClickListener(this);
    mDataBinding.ivBg2.setOnClickListener(this);
    mDataBinding.ivBg3.setOnClickListener(this);
    mDataBinding.ivBg4.setOnClickListener(this);
  }

  @Override
  public void onClickCallback(View view) {
    switch (view.getId()) {
      case R.id.ivTopSave:
        checkPermissions();
        break;
      case R.id.ivBack:
        mDataBinding.drawingView.undo();
        break;
      case R.id.ivAhead:
        mDataBinding.drawingView.redo();
        break;
      case R.id.ivEraser:
        // Passes the current flag as the new eraser mode and then flips it: flag true turns the
        // eraser on, selects the icon and sets the flag false; the next tap turns it off again.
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
      case R.id.ivSticker:
        // Opening the sticker panel first closes the pen color and background panels; each panel
        // toggle closes the other two, so only one panel is open at a time.
        if (!isPenColor){
          isPenColor=true;
          mDataBinding.llPenColor.setVisibility(View.GONE);
        }
        if (!isBackgroundImage) {
          isBackgroundImage = true;
          mDataBinding.ivBackgroundImage.setSelected(false);
          mDataBinding.llBackgroundImage.setVisibility(View.GONE);
        }
        if (isSticker) {
          isSticker = false;
          mDataBinding.ivSticker.setSelected(true);
          mDataBinding.llSticker.setVisibility(View.VISIBLE);
        } else {
          isSticker = true;
          mDataBinding.ivSticker.setSelected(false);
          mDataBinding.llSticker.setVisibility(View.GONE);
        }
        break;
      case R.id.rlPen:
        if (!isBackgroundImage) {
          isBackgroundImage = true;
          mDataBinding.ivBackgroundImage.setSelected(false);
          mDataBinding.llBackgroundImage.setVisibility(View.GONE);
        }
        if (!isSticker) {
          isSticker = true;
          mDataBinding.ivSticker.setSelected(false);
          mDataBinding.llSticker.setVisibility(View.GONE);
        }
        // Choosing the pen also turns the eraser off and resets its flag, so the next eraser tap
        // switches it on.
        mPenBrush.setIsEraser(false);
        mDataBinding.ivEraser.setSelected(false);
        isEraser = true;
        if (isPenColor) {
          isPenColor = false;
          mDataBinding.llPenColor.setVisibility(View.VISIBLE);
        } else {
          isPenColor = true;
          mDataBinding.llPenColor.setVisibility(View.GONE);
        }
        break;
      case R.id.ivBackgroundImage:
        // The pen color list is hidden unconditionally here, before its flag is checked.
        mDataBinding.llPenColor.setVisibility(View.GONE);
        if (!isPenColor){
          isPenColor=true;
          mDataBinding.llPenColor.setVisibility(View.GONE);
        }
        if (!isSticker) {
          isSticker = true;
          mDataBinding.ivSticker.setSelected(false);
          mDataBinding.llSticker.setVisibility(View.GONE);
        }
        if (isBackgroundImage) {
          isBackgroundImage = false;
          mDataBinding.ivBackgroundImage.setSelected(true);
          mDataBinding.llBackgroundImage.setVisibility(View.VISIBLE);
        } else {
          isBackgroundImage = true;
          mDataBinding.ivBackgroundImage.setSelected(false);
          mDataBinding.llBackgroundImage.setVisibility(View.GONE);
        }
        break;
      case R.id.ivBg1:
        // The chosen drawable becomes the background of layoutCanvas, which is the view captured
        // on save.
        mDataBinding.layoutCanvas.setBackgroundResource(R.drawable.aabeijing1);
        closeBgList();
        break;
      case R.id.ivBg2:
        mDataBinding.layoutCanvas.setBackgroundResource(R.drawable.aabeijing2);
        closeBgList();
        break;
      case R.id.ivBg3:
        mDataBinding.layoutCanvas.setBackgroundResource(R.drawable.aabeijing3);
        closeBgList();
        break;
      case R.id.ivBg4:
        mDataBinding.layoutCanvas.setBackgroundResource(R.drawable.aabeijing4);
        closeBgList();
        break;
    }
  }

  @Override
  public void onItemClickCallback(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    // The adapter type picks the branch; any other adapter is treated as the sticker list.
    if (adapter instanceof PenColorAdapter) {
      mPenBrush.setColor(penColorAdapter.getData().get(position).color);
      penColorAdapter.getItem(mCurrent).selected = false;
      penColorAdapter.getData().get(position).selected = true;
      mDataBinding.ivPenColorMark.setVisibility(View.VISIBLE);
      mDataBinding.ivPreviewColor.setBackgroundColor(penColorAdapter.getData().get(position).color);
      mDataBinding.ivPreviewColor.setBackgroundColor(penColorAdapter.getData().get(position).color);
      // For the white swatch, the preview is replaced by a drawable and the mark is hidden,
      // overriding the plain color set just above.
      if (position == white_color) {
        mDataBinding.ivPreviewColor.setBackgroundResource(R.drawable.aabih);
        mDataBinding.ivPenColorMark.setVisibility(View.GONE);
      }
      // Records the new index, closes the panel and refreshes the whole list so the old and new
      // selection marks redraw.
      mCurrent = position;
      isPenColor = true;
      mDataBinding.llPenColor.setVisibility(View.GONE);
      penColorAdapter.notifyDataSetChanged();
    } else {
      // Decodes the sticker's drawable resource into a bitmap and adds it to stickerView; the
      // panel closes after every pick.
      Bitmap sticker = BitmapFactory.decodeResource(getResources(), stickerAdapter.getData().get(position).drawable);
      mDataBinding.stickerView.addSticker(sticker);
      isSticker = true;
      mDataBinding.ivSticker.setSelected(false);
      mDataBinding.llSticker.setVisibility(View.GONE);
    }
  }
}
