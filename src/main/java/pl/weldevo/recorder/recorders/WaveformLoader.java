package pl.weldevo.recorder.recorders;

import com.github.solbedex.waveform.soundfile.SoundFile;

import org.koin.core.component.KoinComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the waveform of a recording and hands it to the onLoaded callback.
 */
public interface WaveformLoader extends KoinComponent {
    void setOnLoaded(Function1<? super SoundFile, Unit> onLoaded);

    /**
     * The result does not come back from this call; it arrives through the callback given to
     * setOnLoaded.
     */
    void loadWave(String recordDir, String recordName);
}
