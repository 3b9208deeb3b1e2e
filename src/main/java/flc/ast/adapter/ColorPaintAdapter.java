/*
 * Shows ColorPaintBean items in a multi-provider adapter, each item's drawable loaded into an
 * image view by Glide. The constructor registers a blank provider and then the image provider, and
 * the base adapter picks one for each item by view type.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ColorPaintBean;

import sanu.dahu.cmak.R;

public class ColorPaintAdapter extends stark.common.basic.adaptermutil.BaseProviderAdapter<ColorPaintBean> {

    public ColorPaintAdapter() {
        super(2);
        addItemProvider(new stark.common.basic.adaptermutil.BlankItemProvider<>(230));
        addItemProvider(new ColorPaintProvider());
    }

    /**
     * Draws one ColorPaintBean by loading its drawable into the row's image view through Glide.
     */
    public class ColorPaintProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Returns view type 1. Only items the base adapter assigns this type are drawn here,
            // and convert casts them to ColorPaintBean.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color_paint_style;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            ColorPaintBean bean = (ColorPaintBean) o;
            ImageView imageView = baseViewHolder.getView(R.id.ivColorImage);
            Glide.with(imageView).load(bean.drawable).into(imageView);
        }
    }
}
