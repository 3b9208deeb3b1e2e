/*
 * Lists the wallpapers the user has collected in a three-column grid and lets them select and
 * delete some. The collection is read from local storage into myCollectBeanList, shown through the
 * adapter, and written back after a delete. Control moves through these fields: isSelector and
 * flag switch between normal mode (1) and edit mode (2), isSelectAll decides what the select-all
 * button does next, and isDelete records whether a delete request found any selection. Tapping a
 * picture opens the detail screen for a result, and the list is reloaded when that screen reports
 * a collect tap.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import stark.common.basic.utils.AppUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.WallpaperStyleAdapter;
import flc.ast.bean.CollectBean;
import flc.ast.databinding.ActivityMyLikeBinding;

import java.util.ArrayList;
import java.util.List;

import sanu.dahu.cmak.R;

public class MyLikeActivity extends BaseAc<ActivityMyLikeBinding> {
    /**
     * Request code for the detail screen; onActivityResult reloads the list only for results
     * carrying this code.
     */
    public static final int REQ_GET_COLLECTION_RET = 1;
    public WallpaperStyleAdapter collectAdapter;
    /**
     * Working copy of the stored collection; the delete branch removes beans from it, saves it and
     * then reloads it from storage.
     */
    public List<CollectBean> myCollectBeanList=new ArrayList<>();
//当前状态 非编辑
    public int flag = 1;
    /**
     * True when the next tap on manage should enter edit mode, false while edit mode is showing.
     */
    public boolean isSelector = true;
    /**
     * True when the next tap on the select-all button should select every item; after that tap it
     * is false and the label reads cancel-all.
     */
    public boolean isSelectAll = true;
    public boolean isWallpaperSelectAll = true;
    /**
     * Set by the scan in the delete branch when at least one item is selected, and cleared once
     * the removal is done.
     */
    public boolean isDelete = false;
    // 判断是否是全选

    private void isAllSelector() {
        // Scans every adapter item; if any item is unselected, the label goes back to select-all
        // and the next tap selects everything again. When all items are selected the label is left
        // unchanged.
        List<CollectBean> list = collectAdapter.getData();
        for (CollectBean collectBean : list) {
            // 如果没选，就是没有全选
            if (!collectBean.selected) {
                mDataBinding.tvLikeSelectAll.setText("全选");
                isSelectAll = true;
            }
        }
    }

    //获取我的所有收藏
    private void MyCollectData() {
        myCollectBeanList.clear();
        // Reads the persisted list through a Gson type token; the result is null or empty when
        // nothing has been collected.
        List<CollectBean> collectBeanList = (List<CollectBean>) AppUtil.readObject(mContext, new TypeToken<List<CollectBean>>() {}.getType());
        // Shows the empty layout for a null or empty result and hides it otherwise, so the screen
        // matches the stored data after every reload.
        if (collectBeanList != null && collectBeanList.size() != 0) {
            mDataBinding.llEmpty.setVisibility(View.GONE);
            myCollectBeanList.addAll(collectBeanList);
            // Clears the adapter's current data before setList, so the adapter shows exactly the
            // freshly read beans.
            collectAdapter.getData().clear();
            collectAdapter.setList(myCollectBeanList);
        } else {
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
            collectAdapter.setNewInstance(collectBeanList);
            collectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // The grid has three columns.
        mDataBinding.rvLike.setLayoutManager(new GridLayoutManager(mContext, 3));
        collectAdapter = new WallpaperStyleAdapter();
        mDataBinding.rvLike.setAdapter(collectAdapter);
        // Starts in normal mode 1; selection icons change only after manage switches to mode 2.
        collectAdapter.setSelectMode(flag);
        collectAdapter.setOnItemClickListener(this);
        // Registering ivPicSelector as a child click view lets taps on it reach
        // onItemClickCallback with that view's id, which separates selection from opening the
        // detail screen.
        collectAdapter.addChildClickViewIds(R.id.ivPicSelector);
        this.collectAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                onBackPressed();
            }
        });
        mDataBinding.ivLikeDelete.setOnClickListener(this);
        mDataBinding.tvLikeManage.setOnClickListener(this);
        mDataBinding.tvLikeCancel.setOnClickListener(this);
        mDataBinding.tvLikeSelectAll.setOnClickListener(this);
    }

    @Override
    public void initData() {
        MyCollectData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_GET_COLLECTION_RET) {
            if (null == data) {
                return;
            }
            // Reloads only when the detail screen reports that its collect control was tapped,
            // because only then may the stored list have changed.
            boolean isClickCollect = data.getBooleanExtra(WallpaperDetailActivity.KEY_CLICK_COLLECT, false);
            if (isClickCollect) {
                MyCollectData();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvLikeCancel:
                //取消 恢复正常状态
                mDataBinding.llEdit.setVisibility(View.GONE);
                // Cancel leaves edit mode and resets both toggles, so the next manage tap enters
                // edit mode and the next select-all tap selects everything.
                mDataBinding.ivLikeDelete.setVisibility(View.GONE);
                mDataBinding.llNormal.setVisibility(View.VISIBLE);
                isSelector = true;
                isSelectAll = true;
                mDataBinding.tvLikeSelectAll.setText("全选");
                flag = 1;
                collectAdapter.setSelectMode(flag);
                collectAdapter.notifyDataSetChanged();

                break;
            case R.id.tvLikeManage:
                // With nothing collected, edit mode is refused and only a toast is shown.
                if (myCollectBeanList.size() == 0) {
                    Toast.makeText(mContext, "暂无壁纸进行编辑", Toast.LENGTH_SHORT).show();
                } else {
                    if (isSelector) {
                        //编辑 底部 顶部的全选和删除
                        mDataBinding.llNormal.setVisibility(View.INVISIBLE);
                        mDataBinding.llEdit.setVisibility(View.VISIBLE);
                        mDataBinding.ivLikeDelete.setVisibility(View.VISIBLE);
                        isSelector = false;
                        flag = 2;
                    } else {
                        //非编辑状态 恢复正常
                        mDataBinding.llEdit.setVisibility(View.INVISIBLE);
                        mDataBinding.ivLikeDelete.setVisibility(View.GONE);
                        mDataBinding.llNormal.setVisibility(View.VISIBLE);
                        isSelector = true;
                        flag = 1;

                    }
                    // The adapter gets the new mode in both branches, and a full refresh redraws
                    // every cell's selection icon.
                    collectAdapter.setSelectMode(flag);
                    collectAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvLikeSelectAll:
                // 不是全选状态
                if (isSelectAll) {
                    List<CollectBean> list = collectAdapter.getData();
                    for (CollectBean collectBean : list) {
                        collectBean.selected = true;
                    }

                    isSelectAll = false;//非全选
                    mDataBinding.tvLikeSelectAll.setText("取消全选");
                } else {
                    List<CollectBean> list = collectAdapter.getData();
                    for (CollectBean collectBean : list) {
                        collectBean.selected = false;
                    }
                    isSelectAll = true;
                    mDataBinding.tvLikeSelectAll.setText("全选");
                }
                collectAdapter.notifyDataSetChanged();
                break;

            case R.id.ivLikeDelete:
                // First pass only checks whether anything is selected; with no selection the
                // removal is skipped and a prompt is shown.
                List<CollectBean> list = collectAdapter.getData();
                for (CollectBean collectBean : list) {
                    if (collectBean.selected) {
                        isDelete = true;
                        break;
                    }
                }
                if (isDelete) {
                    // 开始遍历集合
                    for (int i = 0; i < myCollectBeanList.size(); i++) {
                        // 如果选中 则需要删除
                        if (myCollectBeanList.get(i).selected) {
                            // 把选中的bean 从集合中删除
                            myCollectBeanList.remove(i);
                            // Example: with [A selected, B selected, C], A is removed at i=0 and i
                            // drops to -1, then B, now at index 0, is checked and removed, then C,
                            // now at index 0, is kept.
                            i--;                   ///索引回退一下
                        }
                    }
                    isDelete = false;
                    Toast.makeText(mContext, "移除成功", Toast.LENGTH_SHORT).show();
                    // When nothing is left, the screen shows the empty layout and returns the bars
                    // from edit mode to normal mode.
                    if (myCollectBeanList.size() == 0) {
                        mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                        mDataBinding.llEdit.setVisibility(View.GONE);
                        mDataBinding.llNormal.setVisibility(View.VISIBLE);
                        mDataBinding.rvLike.setVisibility(View.GONE);
                        mDataBinding.ivLikeDelete.setVisibility(View.GONE);
                    }
                    // The reduced list is saved first and then read back, so the adapter shows
                    // what was actually persisted.
                    AppUtil.saveObject(mContext, myCollectBeanList, new TypeToken<List<CollectBean>>() {}.getType());
                    MyCollectData();
                } else {
                    Toast.makeText(mContext, "请先选择要删除的壁纸", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // item的点击
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
          // A tap on the selection icon toggles that bean and re-checks the select-all label; a
          // tap anywhere else opens the detail screen.
          if (view.getId() == R.id.ivPicSelector) {
            // 点击checkBox 相当于点击图片进行选中
            collectAdapter.getData().get(position).selected = !collectAdapter.getData().get(position).selected;
            collectAdapter.notifyDataSetChanged();
            isAllSelector();
        } else {
             // The detail screen reads its URL from a static field, so the field must be set
             // before the activity starts.
             WallpaperDetailActivity.wallpaperDetailsUrl = collectAdapter.getData().get(position).url;
              startActivityForResult(new Intent(mContext, WallpaperDetailActivity.class), REQ_GET_COLLECTION_RET);
        }
    }
}
