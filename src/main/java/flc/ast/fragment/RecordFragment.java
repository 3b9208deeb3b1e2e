/*
 * Lists the drawings saved in the XXDPaint folder under the app's external-first files directory,
 * newest first, in a two-column grid. initData rebuilds the list from disk when the fragment is
 * shown again and after a delete or rename. Tapping a row opens the detail screen with that file's
 * path. Tapping its more icon opens a bottom dialog whose rename and delete actions work on the
 * row stored in mCurrentPosition. onClick serves the buttons of both dialogs, and a rename passes
 * an empty check and a name-taken check before the file is renamed.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.RecordDetailActivity;
import flc.ast.adapter.RecordStyleAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.FragmentRecordBinding;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import sanu.dahu.cmak.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.view.StkEditText;

public class RecordFragment extends BaseNoModelFragment<FragmentRecordBinding> {

    /**
     * Adapter position of the row last tapped. The edit dialog's delete and rename read it later
     * to find their file.
     */
    public int mCurrentPosition;
    /**
     * Backing list handed to the adapter. initData clears and refills this same list instance.
     */
    public List<RecordBean> mFileBeanList;
    public RecordStyleAdapter recordAdapter;

    /**
     * Both dialogs are built anew each time they open. onClick dismisses them through these
     * fields, which are set before their buttons can be clicked.
     */
    public Dialog mDialogRename;
    public Dialog mDialogEdit;
    /**
     * Name field of the rename dialog now open, read by the confirm branch of onClick.
     */
    public StkEditText etNewName;

    @Override
    public int onCreate() {
        return R.layout.fragment_record;
    }

    @Override
    public void initView() {
        mCurrentPosition = 0;
        mFileBeanList = new ArrayList<>();
        mDataBinding.rvRecord.setLayoutManager(new GridLayoutManager(mContext,2));
        recordAdapter = new RecordStyleAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        // Only the more icon is registered for child clicks. onItemClickCallback tells it apart
        // from a row tap by the clicked view's id.
        recordAdapter.addChildClickViewIds(R.id.ivRecordMore);
        recordAdapter.setOnItemChildClickListener(this);
        recordAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        // Clearing first stops repeated calls from stacking duplicate rows.
        mFileBeanList.clear();
        File dir = FileUtils.getFileByPath(
            PathUtils.getFilesPathExternalFirst() + "/XXDPaint");
        // When the folder does not exist, nothing below runs, so neither the empty view nor the
        // adapter is updated.
        if (FileUtils.isDir(dir)) {
            // Lists only the folder's direct children. Each file found becomes a RecordBean with
            // false as its second argument.
            List<File> files = FileUtils.listFilesInDir(dir, false);
            if (files.size() == 0) {
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                mDataBinding.rvRecord.setVisibility(View.GONE);
            } else {
                mDataBinding.emptyView.setVisibility(View.GONE);
                mDataBinding.rvRecord.setVisibility(View.VISIBLE);
                for (File file : files) {
                    mFileBeanList.add(new RecordBean(file, false));
                }
            }
            // Sorting before setNewInstance makes the adapter's positions match the list order
            // that rename and delete later index by.
            getSortShotBefore(mFileBeanList);
            recordAdapter.setNewInstance(mFileBeanList);
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * Sorts in place by last-modified time, newest first. Each time is formatted to a yyyy-MM-dd
     * HH:mm:ss string and parsed back, which drops milliseconds. For example, files saved at
     * 10:00:00.200 and 10:00:00.900 compare as equal and keep their listed order, since
     * Collections.sort is stable. A null second file counts as time -1, just before the epoch.
     */
    private void getSortShotBefore(List<RecordBean> list) {
        Collections.sort(list, new Comparator<RecordBean>() {
            @Override
            public int compare(RecordBean o1, RecordBean o2) {
                long firstTime = FileUtils.getFileLastModified(o1.fileBean);
                Date first = stringToDate(
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(firstTime)),
                    "yyyy-MM-dd HH:mm:ss");
                File file = o2.fileBean;
                long secondTime = file == null ? -1 : file.lastModified();
                Date second = stringToDate(
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(secondTime)),
                    "yyyy-MM-dd HH:mm:ss");
                // The later time comes first; equal times compare as 0, as the sort requires.
                return second.compareTo(first);
            }
        });
    }

    /**
     * Uses a new SimpleDateFormat in the default locale and time zone. The ParsePosition form of
     * parse returns null instead of throwing when the text does not match.
     */
    public static Date stringToDate(String date, String format) {
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.parse(date, pos);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view,
        int position) {
        // The position is stored before branching because the edit dialog's actions use it after
        // this call returns.
        mCurrentPosition = position;
        if (view.getId() != R.id.ivRecordMore) {
            // The path reaches RecordDetailActivity through its static field, which is set just
            // before the activity starts.
            RecordDetailActivity.sPhotoPath =
                recordAdapter.getData().get(position).fileBean.getPath();
            startActivity(new Intent(mContext, RecordDetailActivity.class));
        } else {
            showEditDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEditRename:
                mDialogEdit.dismiss();
                showRenameDialog();
                break;
            case R.id.tvEditDelete:
                mDialogEdit.dismiss();
                // Deletes the file on disk by position, then rereads the folder instead of
                // removing the row from the list.
                FileUtils.delete(
                    recordAdapter.getItem(mCurrentPosition).fileBean);
                initData();
                break;
            case R.id.tvEditCancel:
                mDialogEdit.dismiss();
                break;
            case R.id.ivRenameConfirm:
                // Checks run in order: empty name, then a name taken in the list, then the rename
                // itself. An empty or taken name breaks out early and leaves the rename dialog
                // open.
                if (TextUtils.isEmpty(etNewName.getText().toString())) {
                    Toast.makeText(mContext, "请先输入新名称", Toast.LENGTH_SHORT).show();
                    break;
                }
                boolean isRepeat = false;
                for (RecordBean shotBefore : mFileBeanList) {
                    // Compares against the typed name plus .png, so typing foo matches an existing
                    // foo.png. The row being renamed is checked too, so its own current name
                    // counts as taken.
                    if (shotBefore.fileBean.getName()
                        .equals(etNewName.getText().toString() + ".png")) {
                        isRepeat = true;
                        break;
                    }
                }
                if (isRepeat) {
                    Toast.makeText(mContext, "已经有该文件了，请换一个名称", Toast.LENGTH_SHORT).show();
                    break;
                }
                boolean isRename = false;
                String displayName = etNewName.getText().toString() + ".png";
                String filePath = mFileBeanList.get(mCurrentPosition).fileBean.getPath();
                File oldFile = FileUtils.getFileByPath(filePath);
                if (oldFile != null && oldFile.exists()) {
                    // StringUtils.isSpace is true for text made only of whitespace, so a name of
                    // spaces fails here after passing the empty check.
                    if (!StringUtils.isSpace(etNewName.getText().toString())) {
                        if (!displayName.equals(oldFile.getName())) {
                            File newFile =
                                new File(oldFile.getParent() + File.separator + displayName);
                            // The target must not exist and renameTo must succeed. renameTo
                            // returns false instead of throwing, which leaves isRename false.
                            if (!newFile.exists() && oldFile.renameTo(newFile)) {
                                isRename = true;
                            }
                        } else {
                            isRename = true;
                        }
                    } else {
                        isRename = false;
                    }
                } else {
                    isRename = false;
                }
                // Whether or not the rename worked, the dialog closes and the folder is reread.
                // Then a centred toast or a plain toast reports the outcome.
                mDialogRename.dismiss();
                initData();
                if (isRename) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("重命名成功!");
                } else {
                    Toast.makeText(mContext, "重命名失败，该格式不支持重命名", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivRenameCancel:
                mDialogRename.dismiss();
                break;
        }
        // super.onClick runs for every click, after the cases above.
        super.onClick(v);
    }

    /**
     * 修改文件名
     */
    private void showRenameDialog() {
        // A new dialog and view are built on each call, and etNewName is pointed at this dialog's
        // field for the confirm handler.
        mDialogRename = new Dialog(mContext, R.style.DialogShow);
        View renameView = LayoutInflater.from(mContext).
            inflate(R.layout.dialog_rename_file, null);
        TextView ivRenameCancel = renameView.findViewById(R.id.ivRenameCancel);
        TextView ivRenameConfirm = renameView.findViewById(R.id.ivRenameConfirm);
        etNewName = renameView.findViewById(R.id.etInputName);
        ivRenameConfirm.setOnClickListener(this);
        ivRenameCancel.setOnClickListener(this);
        mDialogRename.setContentView(renameView);
        Window window = mDialogRename.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕的0.75
        window.setAttributes(p); // 设置生效
        mDialogRename.show();
    }

    /**
     * 编辑文件
     */
    private void showEditDialog() {
        // Built anew on each call. Its three buttons all go to onClick, which acts on
        // mCurrentPosition.
        mDialogEdit = new Dialog(mContext, R.style.DialogShow);
        View editView = LayoutInflater.from(mContext).
            inflate(R.layout.dialog_edit_file, null);
        TextView tvEditRename = editView.findViewById(R.id.tvEditRename);
        TextView tvEditCancel = editView.findViewById(R.id.tvEditCancel);
        TextView tvEditDelete = editView.findViewById(R.id.tvEditDelete);
        tvEditRename.setOnClickListener(this);
        tvEditDelete.setOnClickListener(this);
        tvEditCancel.setOnClickListener(this);
        mDialogEdit.setContentView(editView);
        Window dialogWindow = mDialogEdit.getWindow();
        // Anchored to the bottom of the screen and wider than the centred rename dialog.
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p); // 设置生效
        mDialogEdit.show();
    }
}
