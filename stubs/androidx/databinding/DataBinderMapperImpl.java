// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates: merges the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galribex.videomaker.DataBinderMapperImpl());
        addMapper(new com.selvanex.teldedex.DataBinderMapperImpl());
    }
}
