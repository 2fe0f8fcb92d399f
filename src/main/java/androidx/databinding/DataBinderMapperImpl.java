package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. It starts from the app module's mapper, which brings in
 * the translation module's and the library adapters' mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mg.subtitle.DataBinderMapperImpl());
    }
}
