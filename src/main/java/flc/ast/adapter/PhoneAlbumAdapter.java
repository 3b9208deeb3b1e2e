/*
 * Shows album entities from the picture selector as rounded thumbnails, each with a selector whose
 * state follows the entity's checked flag. The constructor registers a blank provider and then the
 * album provider with the multi-provider base adapter.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import sanu.dahu.cmak.R;

import stark.common.basic.view.RoundImageView;

public class PhoneAlbumAdapter extends stark.common.basic.adaptermutil.BaseProviderAdapter<SelectMediaEntity> {

    public PhoneAlbumAdapter() {
        super(1);
        addItemProvider(new stark.common.basic.adaptermutil.BlankItemProvider<>(116));
        addItemProvider(new PhoneAlbumProvider());
    }

    public class PhoneAlbumProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Returns view type 1. Items given this type must be SelectMediaEntity, since convert
            // casts them.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_album;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            SelectMediaEntity entity = (SelectMediaEntity) o;
            RoundImageView roundImageView = baseViewHolder.getView(R.id.ivAlbumPic);
            Glide.with(roundImageView).load(entity.getPath()).into(roundImageView);
            ImageView imageView = baseViewHolder.getView(R.id.ivSelector);
            // Selected state is read from isChecked on every bind, so toggling an entity shows
            // only after its row is rebound.
            imageView.setSelected(entity.isChecked());
        }
    }
}
