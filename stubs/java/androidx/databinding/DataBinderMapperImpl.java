// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates
// for the app: the root mapper that DataBindingUtil asks. It reaches the app's own mapper,
// belmevo.app.DataBinderMapperImpl, and through its dependencies every module's mapper.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // by name: the app's mapper is loaded when the first lookup needs it
        addMapper("belmevo.app.DataBinderMapperImpl");
        // the module mappers the app's mapper depends on, named too, so that those already built
        // are found while the app's mapper is not (each mapper is added once)
        addMapper("belmevo.app.uikit.DataBinderMapperImpl");
        addMapper("belmevo.app.ui.user.DataBinderMapperImpl");
        addMapper("belmevo.app.ui.track.DataBinderMapperImpl");
        addMapper("belmevo.app.ui.cooperate.DataBinderMapperImpl");
    }
}
