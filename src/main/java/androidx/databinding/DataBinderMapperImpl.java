package androidx.databinding;

/**
 * Root mapper that DataBindingUtil loads. It hands on to the app's mapper, which lists the
 * mappers of the other packages in collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.application.zomato.DataBinderMapperImpl());
    }
}
