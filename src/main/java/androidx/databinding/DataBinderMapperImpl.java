package androidx.databinding;

/**
 * DataBindingUtil's static initialiser does {@code new androidx.databinding.DataBinderMapperImpl()};
 * the data binding compiler writes this class in the app, so it is kept here by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Adds the app's own mapper, so its layouts' bindings can be found.
     */
    DataBinderMapperImpl() {
        addMapper(new com.obrorix.recovery.DataBinderMapperImpl());
    }
}
