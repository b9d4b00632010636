/*
 * Declares the queries for stored Record rows. Some return LiveData streams that emit again on
 * change, some are suspend-style methods that take a Continuation and return an Object, and one
 * rename is blocking. RecordDaoImpl supplies the bodies against a RoomDatabase.
 */
package pl.weldevo.recorder.settings;

import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public abstract class RecordDao {
    /**
     * Filter value that loadSavedRecords uses when bit 0 of the mask is set.
     */
    private final String defaultName;

    public RecordDao() {
        defaultName = "DEFAULT";
    }

    // Default-argument bridge: bit 0 of mask selects the default name instead of the given one.
    public static LiveData<List<Record>> loadSavedRecords(RecordDao dao, String name, int mask, Object marker) {
        // Any non-null marker throws before a query is built.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadSavedRecords");
        }
        // Example: mask 1 hides rows named "DEFAULT", and mask 0 hides rows with the given name.
        return dao.observeRecordsExcept((mask & 1) != 0 ? dao.defaultName : name);
    }

    public abstract LiveData<List<Record>> observeAllRecords(SupportSQLiteQuery query);


    public abstract LiveData<List<Record>> observeRecordsExcept(String name);

    public abstract Object getRecordByName(String name, Continuation<? super Record> $completion);

    public abstract Object deleteRecord(Record record, Continuation<? super Unit> $completion);


    public abstract void renameRecord(String newName, String lastName);

    public abstract Object countRecordsByName(String name, Continuation<? super Integer> $completion);

    public abstract Object insertRecord(Record record, Continuation<? super Unit> $completion);
}
