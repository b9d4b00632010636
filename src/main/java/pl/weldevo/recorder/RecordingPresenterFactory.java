package pl.weldevo.recorder;

import e.h0.c.p;
import e.h0.d.l;
import e.h0.d.m;
import e.h0.d.v;

import pl.weldevo.recorder.player.PlayerController;
import pl.weldevo.recorder.settings2.CoreMainVM;

/**
 * Builds CoreMainVM on each request with the shared PlayerController, so it sees the same playback
 * as the other screens.
 */
final class RecordingPresenterFactory extends m<CoreMainVM> implements p<f.a.c.m.a, f.a.c.j.a, CoreMainVM> {
    public static final RecordingPresenterFactory INSTANCE = new RecordingPresenterFactory();

    RecordingPresenterFactory() {
        super(2);
    }

    @Override
    public final CoreMainVM b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        // Fails at request time if PlayerController has no unqualified binding.
        PlayerController playerController = (PlayerController) scope.a(v.a(PlayerController.class), null, null);
        CoreMainVM coreMainVM = new CoreMainVM(playerController);
        return coreMainVM;
    }
}
