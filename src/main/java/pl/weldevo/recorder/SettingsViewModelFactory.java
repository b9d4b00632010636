/*
 * A two-argument function object that Koin calls with a scope and definition parameters. Each call
 * resolves SettingsDao from the scope and wraps it in a new SettingsViewModel. INSTANCE is the one
 * shared function, and the parameters are only checked for null.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.settings2.SettingsDao;
import pl.weldevo.recorder.settings2.SettingsViewModel;

/**
 * Builds a new settings view model on each request with the shared SettingsDao.
 */
final class SettingsViewModelFactory extends Lambda<SettingsViewModel>
        implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SettingsViewModel> {
    public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

    SettingsViewModelFactory() {
        super(2);
    }

    @Override
    public final SettingsViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // Both arguments must be non-null; the Kotlin intrinsic throws, naming the parameter,
        // otherwise.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        SettingsDao settingsDao = (SettingsDao) scope.get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null);
        return new SettingsViewModel(settingsDao);
    }
}
