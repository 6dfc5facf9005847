package android.databinding;

/**
 * The app-level mapper a normal build generates; DataBindingUtil creates it. It merges this
 * module's mapper with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sylaza.vietmobi.music.DataBinderMapperImpl());
    }
}
