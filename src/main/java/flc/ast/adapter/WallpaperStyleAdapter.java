/*
 * Shows collected wallpapers as CollectBean items, loading each url with Glide and drawing a
 * marker over it. The static selectMode, written through setSelectMode, decides whether the marker
 * shows at all. Each bean's selected flag decides the marker's selected state. A blank provider
 * and then the style provider are registered with the base adapter.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CollectBean;

import sanu.dahu.cmak.R;

public class WallpaperStyleAdapter extends stark.common.basic.adaptermutil.BaseProviderAdapter<CollectBean> {

    // 1 hides the selection marker on every item
    public static int selectMode = 0;

    /**
     * Writes the static field, so the mode changes for every WallpaperStyleAdapter at once. Rows
     * already on screen keep the old marker state until they are rebound.
     */
    public void setSelectMode(int selectMode) {
        WallpaperStyleAdapter.selectMode = selectMode;
    }

    public WallpaperStyleAdapter() {
        super(3);
        addItemProvider(new stark.common.basic.adaptermutil.BlankItemProvider<>(172));
        addItemProvider(new WallpaperStyleProvider());
    }

    /**
     * Draws one CollectBean: its image, plus a marker whose visibility follows selectMode and
     * whose selected state follows selected.
     */
    public class WallpaperStyleProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wallpaper_style;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            CollectBean bean = (CollectBean) o;
            Glide.with(getContext()).load(bean.url).into((ImageView) baseViewHolder.getView(R.id.ivWallpaperImage));
            ImageView ivPic = baseViewHolder.getView(R.id.ivPicSelector);
            if (selectMode == 1) {
                ivPic.setVisibility(View.GONE);
            } else {
                ivPic.setVisibility(View.VISIBLE);
            }

            // Selected state is set even while the marker is hidden. Once the mode is switched
            // back and rows are rebound, each marker shows its bean's current choice.
            if (bean.selected) {
                ivPic.setSelected(true);
            } else {
                ivPic.setSelected(false);
            }

        }
    }
}
