package pl.weldevo.recorder;

import e.h0.c.p;
import e.h0.d.l;
import e.h0.d.m;
import e.h0.d.v;

import pl.weldevo.recorder.player.PlayerController;
import pl.weldevo.recorder.player.SortViewModel;
import pl.weldevo.recorder.settings2.SettingsDao;

/**
 * Builds SortViewModel from two singles; it needs PlayerController and SettingsDao to be declared
 * in the module, or resolution fails at request time.
 */
final class PlayerPresenterFactory extends m<SortViewModel> implements p<f.a.c.m.a, f.a.c.j.a, SortViewModel> {
    public static final PlayerPresenterFactory INSTANCE = new PlayerPresenterFactory();

    PlayerPresenterFactory() {
        super(2);
    }

    @Override
    public final SortViewModel b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        // Both values are looked up without a qualifier, so each must have one unqualified binding
        // of that type.
        PlayerController playerController = (PlayerController) scope.a(v.a(PlayerController.class), null, null);
        SettingsDao settingsDao = (SettingsDao) scope.a(v.a(SettingsDao.class), null, null);
        SortViewModel sortViewModel = new SortViewModel(playerController, settingsDao);
        return sortViewModel;
    }
}
