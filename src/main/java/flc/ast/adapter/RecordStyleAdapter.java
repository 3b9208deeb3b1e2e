/*
 * Shows saved drawings as RecordBean items. Each row loads the bean's file into an image and shows
 * the file's name. A blank provider and then the record provider are registered with the
 * multi-provider base adapter.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.RecordBean;

import sanu.dahu.cmak.R;

public class RecordStyleAdapter extends stark.common.basic.adaptermutil.BaseProviderAdapter<RecordBean> {

    public RecordStyleAdapter() {
        super(1);
        addItemProvider(new stark.common.basic.adaptermutil.BlankItemProvider<>(195));
        addItemProvider(new RecordStyleProvider());
    }

    public class RecordStyleProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_style;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            RecordBean data = (RecordBean) o;
            // fileBean must be non-null here, because both its path and its name are read to fill
            // the row.
            Glide.with(getContext()).load(data.fileBean.getPath()).into(
                (ImageView) baseViewHolder.getView(R.id.ivPaintPic));
            baseViewHolder.setText(R.id.tvPaintName, data.fileBean.getName());
        }
    }
}
