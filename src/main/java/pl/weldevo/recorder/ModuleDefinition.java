package pl.weldevo.recorder;

import e.c0.k;
import e.h0.c.l;
import e.h0.d.v;
import e.z;

import f.a.c.e.e_2;
import f.a.c.e.f_2;

import java.util.List;

import pl.weldevo.recorder.player.ListenFragmentViewModel;
import pl.weldevo.recorder.player.PlayerController;
import pl.weldevo.recorder.player.SortViewModel;
import pl.weldevo.recorder.recorders.Recorder;
import pl.weldevo.recorder.recorders.RecorderService;
import pl.weldevo.recorder.recorders.WaveformSource;
import pl.weldevo.recorder.room.RecorderDatabase;
import pl.weldevo.recorder.settings.RecordDao;
import pl.weldevo.recorder.settings2.CoreMainVM;
import pl.weldevo.recorder.settings2.SettingsDao;

/**
 * Declares all recorder dependencies; each block fills one definition with its factory, its kind
 * (Single or Factory) and empty secondary types.
 */
final class ModuleDefinition extends e.h0.d.m implements l {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    public final void invoke(f.a.c.i.a module) {
        e.h0.d.l.b(module, "$receiver");
        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        f.a.c.e.d_2 databaseDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 databaseScope = module.b();
        f_2 databaseOptions = module.a(false, false);
        List databaseTypes = k.a();
        // Single: one database for the whole Koin context; the DAO factories below resolve it
        // instead of opening their own.
        f.a.c.m.c_2.a(databaseScope,
                new f.a.c.e.a(databaseScope, v.a(RecorderDatabase.class), null, databaseFactory, e_2.Single, databaseTypes,
                databaseOptions, null, null, 384, null), false, 2, null);
        RecordingDaoFactory recordingDaoFactory = RecordingDaoFactory.INSTANCE;
        f.a.c.e.d_2 settingsDaoDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 settingsDaoScope = module.b();
        f_2 settingsDaoOptions = module.a(false, false);
        List settingsDaoTypes = k.a();
        // SettingsDao comes from the shared database, so it is a single bound to that one
        // instance.
        f.a.c.m.c_2.a(settingsDaoScope,
                new f.a.c.e.a(settingsDaoScope, v.a(SettingsDao.class), null, recordingDaoFactory, e_2.Single,
                settingsDaoTypes, settingsDaoOptions, null, null, 384, null), false, 2, null);
        PlaybackDaoFactory playbackDaoFactory = PlaybackDaoFactory.INSTANCE;
        f.a.c.e.d_2 recordDaoDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 recordDaoScope = module.b();
        f_2 recordDaoOptions = module.a(false, false);
        List recordDaoTypes = k.a();
        // RecordDao, like SettingsDao, is taken from the same single database.
        f.a.c.m.c_2.a(recordDaoScope,
                new f.a.c.e.a(recordDaoScope, v.a(RecordDao.class), null, playbackDaoFactory, e_2.Single, recordDaoTypes,
                recordDaoOptions, null, null, 384, null), false, 2, null);
        AudioRecorderFactory audioRecorderFactory = AudioRecorderFactory.INSTANCE;
        f.a.c.e.d_2 recorderDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 recorderScope = module.b();
        f_2 recorderOptions = module.a(false, false);
        List recorderTypes = k.a();
        // One Recorder for the app, so every RecorderService created below shares the same
        // recorder.
        f.a.c.m.c_2.a(recorderScope,
                new f.a.c.e.a(recorderScope, v.a(Recorder.class), null, audioRecorderFactory, e_2.Single, recorderTypes,
                recorderOptions, null, null, 384, null), false, 2, null);
        AudioPlayerFactory audioPlayerFactory = AudioPlayerFactory.INSTANCE;
        f.a.c.e.d_2 playerDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 playerScope = module.b();
        f_2 playerOptions = module.a(false, false);
        List playerTypes = k.a();
        // One PlayerController, shared by the view models below, so they observe the same playback
        // state.
        f.a.c.m.c_2.a(playerScope,
                new f.a.c.e.a(playerScope, v.a(PlayerController.class), null, audioPlayerFactory, e_2.Single, playerTypes,
                playerOptions, null, null, 384, null), false, 2, null);
        RecorderSessionFactory recorderSessionFactory = RecorderSessionFactory.INSTANCE;
        f.a.c.e.d_2 waveformDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 waveformScope = module.b();
        f_2 waveformOptions = module.a(false, false);
        List waveformTypes = k.a();
        // The WaveformSource binding is filled by a RecorderSession, one instance per Koin
        // context.
        f.a.c.m.c_2.a(waveformScope,
                new f.a.c.e.a(waveformScope, v.a(WaveformSource.class), null, recorderSessionFactory, e_2.Single,
                waveformTypes, waveformOptions, null, null, 384, null), false, 2, null);
        // The following definitions are view models, created anew on each request
        PlayerServiceFactory playerServiceFactory = PlayerServiceFactory.INSTANCE;
        f.a.c.e.d_2 listenDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 listenScope = module.b();
        f_2 listenOptions = f.a.c.i.a.a(module, false, false, 2, null);
        List listenTypes = k.a();
        // Factory kind: each request builds a new view model, which still receives the shared
        // singles above.
        f.a.c.e.a listenDefinition = new f.a.c.e.a<>(listenScope, v.a(ListenFragmentViewModel.class), null,
                playerServiceFactory, e_2.Factory, listenTypes, listenOptions, null, null, 384, null);
        f.a.c.m.c_2.a(listenScope, listenDefinition, false, 2, null);
        // Marks the definition as a view model so Koin ties it to the Android view model
        // lifecycle; the same is done for every definition below.
        f.a.b.a.d.a.a(listenDefinition);
        RecorderServiceFactory recorderServiceFactory = RecorderServiceFactory.INSTANCE;
        f.a.c.e.d_2 serviceDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 serviceScope = module.b();
        f_2 serviceOptions = f.a.c.i.a.a(module, false, false, 2, null);
        List serviceTypes = k.a();
        f.a.c.e.a serviceDefinition = new f.a.c.e.a<>(serviceScope, v.a(RecorderService.class), null,
                recorderServiceFactory, e_2.Factory, serviceTypes, serviceOptions, null, null, 384, null);
        f.a.c.m.c_2.a(serviceScope, serviceDefinition, false, 2, null);
        f.a.b.a.d.a.a(serviceDefinition);
        RecordingPresenterFactory recordingPresenterFactory = RecordingPresenterFactory.INSTANCE;
        f.a.c.e.d_2 mainDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 mainScope = module.b();
        f_2 mainOptions = f.a.c.i.a.a(module, false, false, 2, null);
        List mainTypes = k.a();
        // CoreMainVM depends only on the shared PlayerController.
        f.a.c.e.a mainDefinition = new f.a.c.e.a<>(mainScope, v.a(CoreMainVM.class), null, recordingPresenterFactory,
                e_2.Factory, mainTypes, mainOptions, null, null, 384, null);
        f.a.c.m.c_2.a(mainScope, mainDefinition, false, 2, null);
        f.a.b.a.d.a.a(mainDefinition);
        PlayerPresenterFactory playerPresenterFactory = PlayerPresenterFactory.INSTANCE;
        f.a.c.e.d_2 sortDefinitions = f.a.c.e.d_2.a;
        f.a.c.m.c_2 sortScope = module.b();
        f_2 sortOptions = f.a.c.i.a.a(module, false, false, 2, null);
        List sortTypes = k.a();
        // SortViewModel shares the PlayerController and SettingsDao with the listen screen.
        f.a.c.e.a sortDefinition = new f.a.c.e.a<>(sortScope, v.a(SortViewModel.class), null, playerPresenterFactory,
                e_2.Factory, sortTypes, sortOptions, null, null, 384, null);
        f.a.c.m.c_2.a(sortScope, sortDefinition, false, 2, null);
        f.a.b.a.d.a.a(sortDefinition);
    }

    @Override
    public Object c(Object o) {
        invoke((f.a.c.i.a) o);
        return z.a;
    }
}
