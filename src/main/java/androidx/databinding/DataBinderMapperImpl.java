package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates (the data-binding compiler writes it for
 * each app): it holds each module's mapper, and through their collectDependencies the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zendetor.auth.DataBinderMapperImpl());
  }
}
