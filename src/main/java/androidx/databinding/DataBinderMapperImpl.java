/*
 * Mapper that, when constructed, adds another package's DataBinderMapperImpl through addMapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new it.isplus.isplus.DataBinderMapperImpl());
  }
}
