package androidx.databinding;

/**
 * Written by hand in the form the data-binding compiler generates: the merged mapper that
 * DataBindingUtil loads, starting from the app's mapper (which adds its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanvotia.weather.DataBinderMapperImpl());
  }
}
