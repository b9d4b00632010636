/*
 * Builds a ListenFragmentViewModel from the RecordDao, SettingsDao and PlayerController in the
 * Koin scope. As a view-model factory it runs on every request and yields a new view model, while
 * the three dependencies are singles shared with the other view models.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.player.ListenFragmentViewModel;
import pl.weldevo.recorder.player.PlayerController;
import pl.weldevo.recorder.settings.RecordDao;
import pl.weldevo.recorder.settings2.SettingsDao;

final class PlayerServiceFactory extends Lambda<ListenFragmentViewModel>
        implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ListenFragmentViewModel> {
    public static final PlayerServiceFactory INSTANCE = new PlayerServiceFactory();

    PlayerServiceFactory() {
        super(2);
    }

    @Override
    public final ListenFragmentViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Whichever DAO is fetched first opens the database, and the second DAO then comes from
        // that same database.
        RecordDao recordDao = (RecordDao) scope.get(Reflection.getOrCreateKotlinClass(RecordDao.class), null, null);
        SettingsDao settingsDao = (SettingsDao) scope.get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null);
        PlayerController playerController = (PlayerController) scope.get(Reflection.getOrCreateKotlinClass(PlayerController.class), null, null);
        // The constructor takes the record DAO, then the settings DAO, then the player, in that
        // order.
        ListenFragmentViewModel viewModel = new ListenFragmentViewModel(recordDao, settingsDao, playerController);
        return viewModel;
    }
}
