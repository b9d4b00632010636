/*
 * Fills the recorder Koin module with twelve definitions: six singles (the database, its two DAOs,
 * the recorder, the player and the waveform source), then six view-model factories that combine
 * them. Each definition pairs a type with one of the factory objects in this package and is added
 * to the module's definition set. Nothing is built here; a factory runs only when its type is
 * requested, so a DAO lookup pulls in the database and a view-model lookup pulls in the singles it
 * needs.
 */
package pl.weldevo.recorder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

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
import pl.weldevo.recorder.settings2.SettingsViewModel;

import app.gdpr.BaseGdprViewModel;

/**
 * Kotlin one-argument lambda handed to the module builder, which runs it once with the new Module.
 */
final class ModuleDefinition extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        // Arity 1, for the Module receiver.
        super(1);
    }

    /**
     * Every definition below uses the root scope, no qualifier, no secondary types, empty
     * properties, and options with both override and created-at-start false. As a result none is
     * built eagerly, and adding the same type to the set a second time fails.
     */
    public final void invoke(Module module) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(module, "$receiver");
        // The database is a single, and both DAO factories below fetch it from the scope, so the
        // two DAOs come from one database instance.
        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        Qualifier databaseScope = module.getRootScope();
        Options databaseOptions = module.makeOptions(false, false);
        List databaseTypes = CollectionsKt.emptyList();
        ModuleKt.addDefinition(module.getDefinitions(),
                new BeanDefinition(databaseScope, Reflection.getOrCreateKotlinClass(RecorderDatabase.class), null, databaseFactory, Kind.Single, databaseTypes,
                databaseOptions, new Properties()));
        // RecordingDaoFactory provides SettingsDao by calling settingsDao() on that database.
        RecordingDaoFactory recordingDaoFactory = RecordingDaoFactory.INSTANCE;
        Qualifier settingsDaoScope = module.getRootScope();
        Options settingsDaoOptions = module.makeOptions(false, false);
        List settingsDaoTypes = CollectionsKt.emptyList();
        ModuleKt.addDefinition(module.getDefinitions(),
                new BeanDefinition(settingsDaoScope, Reflection.getOrCreateKotlinClass(SettingsDao.class), null, recordingDaoFactory, Kind.Single,
                settingsDaoTypes, settingsDaoOptions, new Properties()));
        // PlaybackDaoFactory provides RecordDao by calling recordDao() on the same database.
        PlaybackDaoFactory playbackDaoFactory = PlaybackDaoFactory.INSTANCE;
        Qualifier recordDaoScope = module.getRootScope();
        Options recordDaoOptions = module.makeOptions(false, false);
        List recordDaoTypes = CollectionsKt.emptyList();
        ModuleKt.addDefinition(module.getDefinitions(),
                new BeanDefinition(recordDaoScope, Reflection.getOrCreateKotlinClass(RecordDao.class), null, playbackDaoFactory, Kind.Single, recordDaoTypes,
                recordDaoOptions, new Properties()));
        // Recorder is bound to a new AudioRecorder; because it is a single, that one instance goes
        // to every RecorderService built by RecorderServiceFactory.
        AudioRecorderFactory audioRecorderFactory = AudioRecorderFactory.INSTANCE;
        Qualifier recorderScope = module.getRootScope();
        Options recorderOptions = module.makeOptions(false, false);
        List recorderTypes = CollectionsKt.emptyList();
        ModuleKt.addDefinition(module.getDefinitions(),
                new BeanDefinition(recorderScope, Reflection.getOrCreateKotlinClass(Recorder.class), null, audioRecorderFactory, Kind.Single, recorderTypes,
                recorderOptions, new Properties()));
        // PlayerController is bound to a RecordPlayer single, so ListenFragmentViewModel,
        // SortViewModel and CoreMainVM all share one player.
        AudioPlayerFactory audioPlayerFactory = AudioPlayerFactory.INSTANCE;
        Qualifier playerScope = module.getRootScope();
        Options playerOptions = module.makeOptions(false, false);
        List playerTypes = CollectionsKt.emptyList();
        ModuleKt.addDefinition(module.getDefinitions(),
                new BeanDefinition(playerScope, Reflection.getOrCreateKotlinClass(PlayerController.class), null, audioPlayerFactory, Kind.Single, playerTypes,
                playerOptions, new Properties()));
        // RecorderSessionFactory builds the WaveformSource without any lookups.
        RecorderSessionFactory recorderSessionFactory = RecorderSessionFactory.INSTANCE;
        Qualifier waveformScope = module.getRootScope();
        Options waveformOptions = module.makeOptions(false, false);
        List waveformTypes = CollectionsKt.emptyList();
        // One WaveformSource per Koin context.
        ModuleKt.addDefinition(module.getDefinitions(),
                new BeanDefinition(waveformScope, Reflection.getOrCreateKotlinClass(WaveformSource.class), null, recorderSessionFactory, Kind.Single,
                waveformTypes, waveformOptions, new Properties()));
        // The following definitions are view models, created anew on each request
        PlayerServiceFactory playerServiceFactory = PlayerServiceFactory.INSTANCE;
        // PlayerServiceFactory assembles ListenFragmentViewModel from RecordDao, SettingsDao and
        // PlayerController.
        Qualifier listenScope = module.getRootScope();
        Options listenOptions = module.makeOptions(false, false);
        List listenTypes = CollectionsKt.emptyList();
        BeanDefinition listenDefinition = new BeanDefinition<>(listenScope, Reflection.getOrCreateKotlinClass(ListenFragmentViewModel.class), null,
                playerServiceFactory, Kind.Factory, listenTypes, listenOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), listenDefinition);
        // The flag is set after the definition is added and still takes effect, because the set
        // holds this same definition object, not a copy.
        ModuleExtKt.setIsViewModel(listenDefinition);
        // RecorderService is declared as a view model here and is assembled from RecordDao,
        // SettingsDao and Recorder.
        RecorderServiceFactory recorderServiceFactory = RecorderServiceFactory.INSTANCE;
        Qualifier serviceScope = module.getRootScope();
        Options serviceOptions = module.makeOptions(false, false);
        List serviceTypes = CollectionsKt.emptyList();
        BeanDefinition serviceDefinition = new BeanDefinition<>(serviceScope, Reflection.getOrCreateKotlinClass(RecorderService.class), null,
                recorderServiceFactory, Kind.Factory, serviceTypes, serviceOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), serviceDefinition);
        ModuleExtKt.setIsViewModel(serviceDefinition);
        // CoreMainVM needs only the shared PlayerController.
        RecordingPresenterFactory recordingPresenterFactory = RecordingPresenterFactory.INSTANCE;
        Qualifier mainScope = module.getRootScope();
        Options mainOptions = module.makeOptions(false, false);
        List mainTypes = CollectionsKt.emptyList();
        BeanDefinition mainDefinition = new BeanDefinition<>(mainScope, Reflection.getOrCreateKotlinClass(CoreMainVM.class), null, recordingPresenterFactory,
                Kind.Factory, mainTypes, mainOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), mainDefinition);
        ModuleExtKt.setIsViewModel(mainDefinition);
        // SortViewModel gets the shared PlayerController and SettingsDao.
        PlayerPresenterFactory playerPresenterFactory = PlayerPresenterFactory.INSTANCE;
        Qualifier sortScope = module.getRootScope();
        Options sortOptions = module.makeOptions(false, false);
        List sortTypes = CollectionsKt.emptyList();
        BeanDefinition sortDefinition = new BeanDefinition<>(sortScope, Reflection.getOrCreateKotlinClass(SortViewModel.class), null, playerPresenterFactory,
                Kind.Factory, sortTypes, sortOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), sortDefinition);
        ModuleExtKt.setIsViewModel(sortDefinition);
        // The menu's settings and the consent step are view models too, declared like the others.
        BeanDefinition settingsDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null,
                SettingsViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), settingsDefinition);
        ModuleExtKt.setIsViewModel(settingsDefinition);
        BeanDefinition gdprDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(BaseGdprViewModel.class), null,
                GdprViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), gdprDefinition);
        ModuleExtKt.setIsViewModel(gdprDefinition);
    }

    /**
     * Generic entry point used through Function1: it casts the argument to Module, so any other
     * type throws ClassCastException, and it returns Unit as a Unit-typed lambda must.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Module) o);
        return Unit.INSTANCE;
    }
}
