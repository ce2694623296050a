package androidx.databinding;

/**
 * The app's binder mapper, which DataBindingUtil loads by this name: it asks each module's mapper
 * in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zendetor.auth.DataBinderMapperImpl());
    addMapper(new com.zendetor.connectkit.DataBinderMapperImpl());
  }
}
