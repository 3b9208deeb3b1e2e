package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * A BRVAH provider adapter whose data rows all take view type 1, the type of the app's providers.
 */
public abstract class BaseProviderAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** The argument is accepted for the callers; no row depends on it. */
    public BaseProviderAdapter(int unused) {
        // null starts the adapter with no data.
        super(null);
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        // Every row takes type 1, so BlankItemProvider's type 0 is never chosen by this adapter.
        return 1;
    }
}
