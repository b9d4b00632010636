/*
 * Builds a CoreMainVM around the single PlayerController from the Koin scope. As a view-model
 * factory it runs on each request, so every CoreMainVM is new, but all of them share one player.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.player.PlayerController;
import pl.weldevo.recorder.settings2.CoreMainVM;

final class RecordingPresenterFactory extends Lambda<CoreMainVM> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CoreMainVM> {
    public static final RecordingPresenterFactory INSTANCE = new RecordingPresenterFactory();

    RecordingPresenterFactory() {
        super(2);
    }

    @Override
    public final CoreMainVM invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // PlayerController resolves to the RecordPlayer made by AudioPlayerFactory, and unlike the
        // DAO lookups it never opens the database.
        PlayerController playerController = (PlayerController) scope.get(Reflection.getOrCreateKotlinClass(PlayerController.class), null, null);
        CoreMainVM coreMainVM = new CoreMainVM(playerController);
        return coreMainVM;
    }
}
