/*
 * Provider whose get casts gbProvider to SignalSettingsProvider and returns getValue of the
 * SignalSettings it supplies. module is only stored.
 */
package unnamed;

public final class ModuleProvider
        implements ProcessingProvider2 {

    public final AdSignalsResponse module;
    public final Provider2<SignalSettings> gbProvider;

    public ModuleProvider(
        AdSignalsResponse module, Provider2<SignalSettings> gbModuleProvider) {

        this.module = module;
        this.gbProvider = gbModuleProvider;
    }

    @Override
    public final Object get() {
        // 取出设置对象并返回其值
        return ((SignalSettingsProvider)this.gbProvider).get().getValue();
    }
}
