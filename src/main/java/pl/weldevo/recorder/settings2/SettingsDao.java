/*
 * Reads and writes the settings through abstract queries that SettingsDaoImpl implements, and adds
 * defaults on top. A missing row reads as default Settings. An update loads the object, changes it
 * in place, and saves the whole object back.
 */
package pl.weldevo.recorder.settings2;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public abstract class SettingsDao {


    protected abstract Settings querySettings();


    protected abstract LiveData<Settings> queryLiveSettings();

    public final LiveData<Settings> observeSettings(){
        // Wraps the raw LiveData; the wrapper drops the null of an empty table.
        return pl.weldevo.extensions.LiveDataExtKt.nonNull(queryLiveSettings());
    }

    protected abstract Object insertSettings(Settings settings, Continuation<? super Unit> $completion);

    public final Object saveDefaultSettings(Continuation<? super Unit> $completion) {
        Object result = this.insertSettings(new Settings(null, 0, 0, null, false, 0, 0, 0, null, false, false, 2047, null), $completion);
        // Passes the suspension marker through when the insert suspends; otherwise the caller gets
        // Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Settings getSettingsOrDefault(){
        Settings settings= querySettings();
        if(settings==null){
            // This fallback is not written to the table; it exists only in the returned object.
            settings= new Settings();
        }
        return settings;
    }

    public final Object updateSettings(Function1<? super Settings, Unit> block, Continuation<? super Unit> $completion) {
        // The blocking read runs before the suspending write, and the block changes the very
        // object that is then saved.
        Settings settings = this.getSettingsOrDefault();
        block.invoke(settings);
        Object result = this.insertSettings(settings, $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
