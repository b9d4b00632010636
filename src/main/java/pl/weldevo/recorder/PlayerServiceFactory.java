package pl.weldevo.recorder;

import e.h0.c.p;
import e.h0.d.l;
import e.h0.d.m;
import e.h0.d.v;

import pl.weldevo.recorder.player.ListenFragmentViewModel;
import pl.weldevo.recorder.player.PlayerController;
import pl.weldevo.recorder.settings.RecordDao;
import pl.weldevo.recorder.settings2.SettingsDao;

/**
 * Builds a new listen view model on each request, wiring in the shared record DAO, settings DAO
 * and player.
 */
final class PlayerServiceFactory extends m<ListenFragmentViewModel>
        implements p<f.a.c.m.a, f.a.c.j.a, ListenFragmentViewModel> {
    public static final PlayerServiceFactory INSTANCE = new PlayerServiceFactory();

    PlayerServiceFactory() {
        super(2);
    }

    @Override
    public final ListenFragmentViewModel b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        // All three are unqualified lookups of singles, so every listen view model shares the same
        // instances.
        RecordDao recordDao = (RecordDao) scope.a(v.a(RecordDao.class), null, null);
        SettingsDao settingsDao = (SettingsDao) scope.a(v.a(SettingsDao.class), null, null);
        PlayerController playerController = (PlayerController) scope.a(v.a(PlayerController.class), null, null);
        ListenFragmentViewModel viewModel = new ListenFragmentViewModel(recordDao, settingsDao, playerController);
        return viewModel;
    }
}
