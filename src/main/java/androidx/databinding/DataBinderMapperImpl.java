package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads: it merges the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorririx.battery.DataBinderMapperImpl());
  }
}
