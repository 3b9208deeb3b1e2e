/*
 * Shows remote wallpaper resources. Each read URL is loaded into an image with Glide, and a
 * selection marker is shown or hidden by the static selectMode flag. A blank provider and then the
 * wallpaper provider are registered with the multi-provider base adapter.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sanu.dahu.cmak.R;

import stark.common.bean.StkResourceBean;

public class WallpaperResourceAdapter extends stark.common.basic.adaptermutil.BaseProviderAdapter<StkResourceBean> {

    // 1 hides the selection marker on every item
    public static int selectMode = 0;

    public WallpaperResourceAdapter() {
        super(1);
        addItemProvider(new stark.common.basic.adaptermutil.BlankItemProvider<>(172));
        addItemProvider(new WallpaperResourceProvider());
    }

    public class WallpaperResourceProvider extends BaseItemProvider {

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
            StkResourceBean bean = (StkResourceBean) o;
            // Glide is tied to the provider's context and loads the bean's read URL into the row's
            // wallpaper image.
            Glide.with(getContext()).load(bean.getRead_url()).into((ImageView) baseViewHolder.getView(R.id.ivWallpaperImage));
            ImageView ivPic = baseViewHolder.getView(R.id.ivPicSelector);
            // selectMode is static, so its value applies to every instance of this adapter. Any
            // value other than 1 shows the marker, and rows reflect a change only once they are
            // rebound.
            if (selectMode == 1) {
                ivPic.setVisibility(View.GONE);
            } else {
                ivPic.setVisibility(View.VISIBLE);
            }
        }
    }
}
