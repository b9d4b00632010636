/*
 * Builds a SortViewModel from the PlayerController and SettingsDao held in the Koin scope. It is
 * declared as a view-model factory, so every request runs it and returns a new view model, while
 * both dependencies are singles and come back as the same objects each time.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.player.PlayerController;
import pl.weldevo.recorder.player.SortViewModel;
import pl.weldevo.recorder.settings2.SettingsDao;

final class PlayerPresenterFactory extends Lambda<SortViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SortViewModel> {
    public static final PlayerPresenterFactory INSTANCE = new PlayerPresenterFactory();

    PlayerPresenterFactory() {
        super(2);
    }

    @Override
    public final SortViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        PlayerController playerController = (PlayerController) scope.get(Reflection.getOrCreateKotlinClass(PlayerController.class), null, null);
        // If the database has not been opened yet, this lookup opens it first, through
        // RecordingDaoFactory and DatabaseFactory.
        SettingsDao settingsDao = (SettingsDao) scope.get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null);
        SortViewModel sortViewModel = new SortViewModel(playerController, settingsDao);
        return sortViewModel;
    }
}
