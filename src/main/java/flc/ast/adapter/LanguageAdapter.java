package flc.ast.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemLanguageBinding;

import sanu.dahu.cmak.R;

import stark.common.other.LanCode;

/**
 * Lists LanCode entries by name, with a selector that is selected only when the entry's name
 * equals selectedLanguage. Each item is first set as a data-binding variable, then the name and
 * selector are set by hand.
 */
public class LanguageAdapter extends stark.common.basic.adapter.BaseDataBindingAdapter<LanCode, ItemLanguageBinding> {

    /**
     * Name compared with each LanCode's name. When null, no row is selected. Rows show a new value
     * only once they are rebound.
     */
    public String selectedLanguage;

    public LanguageAdapter() {
        super(R.layout.item_language, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemLanguageBinding> holder, LanCode lanCode) {
        ViewDataBinding viewDataBinding = holder.getDataBinding();
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(variableId, lanCode);
            viewDataBinding.executePendingBindings();
        }

        ItemLanguageBinding binding = holder.getDataBinding();
        binding.tvLanguageName.setText(lanCode.getName());
        binding.ivSelector.setSelected(lanCode.getName().equals(selectedLanguage));
    }
}
