package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Merges in the app's generated mapper, so the bindings of its layouts can be found.
     */
    DataBinderMapperImpl() {
        addMapper(new sanu.dahu.cmak.DataBinderMapperImpl());
    }
}
