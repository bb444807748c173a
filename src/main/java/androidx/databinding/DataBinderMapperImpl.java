package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from. It merges the app's mapper, which in turn names the
 * mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jw.smartcloud.DataBinderMapperImpl());
  }
}
