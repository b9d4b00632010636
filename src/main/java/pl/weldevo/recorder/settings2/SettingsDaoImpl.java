/*
 * Implements the settings queries on a RoomDatabase. Saves use one insert-or-replace adapter that
 * binds all twelve columns inside a transaction. Reads select every Settings row but turn only the
 * first into a Settings object. That happens either once on the caller's thread or as LiveData
 * that reruns whenever the Settings table changes. Booleans are stored as 1 and 0 and read back
 * with nonzero as true. Each path closes its cursor and returns its pooled query.
 */
package pl.weldevo.recorder.settings2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class SettingsDaoImpl extends SettingsDao {
    /**
     * Supplies cursors, transactions and the invalidation tracker for every method below.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused for every save; it binds the twelve columns in the order its INSERT
     * lists them.
     */
    private final EntityInsertionAdapter<Settings> insertionAdapter;

    public SettingsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Settings>(database) {
            @Override
            public String createQuery() {
                // The column order fixes bind indices 1 to 12, so adding a column means changing
                // this list and bind together.
                return "INSERT OR REPLACE INTO `Settings` (`id`,`defaultName`,`outputFormat`,`audioEncoder`,`defaultFolder`,`sortingModeAsc`,`sortingBy`,`audioSamplingRate`,`encodingBitRate`,`currentRecordName`,`noiseSuppression`,`muteIncomingCalls`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Settings value) {
                // getId always returns 0, so every save binds id 0.
                stmt.bindLong(1, value.getId());
                // A null string becomes SQL NULL; defaultFolder and currentRecordName follow the
                // same pattern.
                if (value.getDefaultName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDefaultName());
                }
                stmt.bindLong(3, value.getOutputFormat());
                stmt.bindLong(4, value.getAudioEncoder());
                if (value.getDefaultFolder() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDefaultFolder());
                }
                final int _tmp;
                // True is stored as 1 and false as 0, and the readers below reverse this with !=
                // 0.
                _tmp = value.getSortingModeAsc() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getSortingBy());
                stmt.bindLong(8, value.getAudioSamplingRate());
                stmt.bindLong(9, value.getEncodingBitRate());
                if (value.getCurrentRecordName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCurrentRecordName());
                }
                final int _tmp_1;
                _tmp_1 = value.getNoiseSuppression() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getMuteIncomingCalls() ? 1 : 0;
                stmt.bindLong(12, _tmp_2);
            }
        };
    }


    @Override
    protected Object insertSettings(final Settings settings, Continuation<? super Unit> $completion) {
        // true runs the body on Room's transaction executor, and the explicit transaction below
        // makes the insert commit or roll back as one unit.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(settings);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    protected LiveData<Settings> queryLiveSettings() {
        final String _sql = "SELECT * from Settings";
        // The query has no placeholders, so the argument count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Reruns the Callable whenever the Settings table changes, and emits null if the table
        // becomes empty.
        return database.getInvalidationTracker().createLiveData(new String[]{"Settings"}, false, new Callable<Settings>() {
            @Override
            public Settings call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Every column must be in the result or getColumnIndexOrThrow throws; the id
                    // index is only used for setId.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
                    final int _cursorIndexOfOutputFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFormat");
                    final int _cursorIndexOfAudioEncoder = CursorUtil.getColumnIndexOrThrow(_cursor, "audioEncoder");
                    final int _cursorIndexOfDefaultFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFolder");
                    final int _cursorIndexOfSortingModeAsc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingModeAsc");
                    final int _cursorIndexOfSortingBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingBy");
                    final int _cursorIndexOfAudioSamplingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSamplingRate");
                    final int _cursorIndexOfEncodingBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingBitRate");
                    final int _cursorIndexOfCurrentRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentRecordName");
                    final int _cursorIndexOfNoiseSuppression = CursorUtil.getColumnIndexOrThrow(_cursor, "noiseSuppression");
                    final int _cursorIndexOfMuteIncomingCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "muteIncomingCalls");
                    final Settings _result;
                    // Only the first row is read and any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final String _tmpDefaultName;
                        _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
                        final int _tmpOutputFormat;
                        _tmpOutputFormat = _cursor.getInt(_cursorIndexOfOutputFormat);
                        final int _tmpAudioEncoder;
                        _tmpAudioEncoder = _cursor.getInt(_cursorIndexOfAudioEncoder);
                        final String _tmpDefaultFolder;
                        _tmpDefaultFolder = _cursor.getString(_cursorIndexOfDefaultFolder);
                        final boolean _tmpSortingModeAsc;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSortingModeAsc);
                        // Any nonzero value reads as true, for example 1 or 2.
                        _tmpSortingModeAsc = _tmp != 0;
                        final int _tmpSortingBy;
                        _tmpSortingBy = _cursor.getInt(_cursorIndexOfSortingBy);
                        final int _tmpAudioSamplingRate;
                        _tmpAudioSamplingRate = _cursor.getInt(_cursorIndexOfAudioSamplingRate);
                        final int _tmpEncodingBitRate;
                        _tmpEncodingBitRate = _cursor.getInt(_cursorIndexOfEncodingBitRate);
                        final String _tmpCurrentRecordName;
                        _tmpCurrentRecordName = _cursor.getString(_cursorIndexOfCurrentRecordName);
                        final boolean _tmpNoiseSuppression;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNoiseSuppression);
                        _tmpNoiseSuppression = _tmp_1 != 0;
                        final boolean _tmpMuteIncomingCalls;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfMuteIncomingCalls);
                        _tmpMuteIncomingCalls = _tmp_2 != 0;
                        _result = new Settings(_tmpDefaultName,_tmpOutputFormat,_tmpAudioEncoder,_tmpDefaultFolder,_tmpSortingModeAsc,_tmpSortingBy,_tmpAudioSamplingRate,_tmpEncodingBitRate,_tmpCurrentRecordName,_tmpNoiseSuppression,_tmpMuteIncomingCalls);
                        // The id is set after construction because the constructor takes no id.
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                    } else {
                        // An empty table yields null, which this LiveData emits as it is.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, while the statement stays acquired for
                    // the next run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is bound once and reused on every rerun, so it goes back to the pool
                // only when this Callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    protected Settings querySettings() {
        final String _sql = "SELECT * from Settings";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if called from inside a suspending Room transaction, where this blocking read is
        // not allowed.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
            final int _cursorIndexOfOutputFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFormat");
            final int _cursorIndexOfAudioEncoder = CursorUtil.getColumnIndexOrThrow(_cursor, "audioEncoder");
            final int _cursorIndexOfDefaultFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFolder");
            final int _cursorIndexOfSortingModeAsc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingModeAsc");
            final int _cursorIndexOfSortingBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingBy");
            final int _cursorIndexOfAudioSamplingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSamplingRate");
            final int _cursorIndexOfEncodingBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingBitRate");
            final int _cursorIndexOfCurrentRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentRecordName");
            final int _cursorIndexOfNoiseSuppression = CursorUtil.getColumnIndexOrThrow(_cursor, "noiseSuppression");
            final int _cursorIndexOfMuteIncomingCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "muteIncomingCalls");
            final Settings _result;
            // As in the LiveData path, only the first row counts and an empty table gives null.
            if(_cursor.moveToFirst()) {
                final String _tmpDefaultName;
                _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
                final int _tmpOutputFormat;
                _tmpOutputFormat = _cursor.getInt(_cursorIndexOfOutputFormat);
                final int _tmpAudioEncoder;
                _tmpAudioEncoder = _cursor.getInt(_cursorIndexOfAudioEncoder);
                final String _tmpDefaultFolder;
                _tmpDefaultFolder = _cursor.getString(_cursorIndexOfDefaultFolder);
                final boolean _tmpSortingModeAsc;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSortingModeAsc);
                _tmpSortingModeAsc = _tmp != 0;
                final int _tmpSortingBy;
                _tmpSortingBy = _cursor.getInt(_cursorIndexOfSortingBy);
                final int _tmpAudioSamplingRate;
                _tmpAudioSamplingRate = _cursor.getInt(_cursorIndexOfAudioSamplingRate);
                final int _tmpEncodingBitRate;
                _tmpEncodingBitRate = _cursor.getInt(_cursorIndexOfEncodingBitRate);
                final String _tmpCurrentRecordName;
                _tmpCurrentRecordName = _cursor.getString(_cursorIndexOfCurrentRecordName);
                final boolean _tmpNoiseSuppression;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNoiseSuppression);
                _tmpNoiseSuppression = _tmp_1 != 0;
                final boolean _tmpMuteIncomingCalls;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMuteIncomingCalls);
                _tmpMuteIncomingCalls = _tmp_2 != 0;
                _result = new Settings(_tmpDefaultName,_tmpOutputFormat,_tmpAudioEncoder,_tmpDefaultFolder,_tmpSortingModeAsc,_tmpSortingBy,_tmpAudioSamplingRate,_tmpEncodingBitRate,_tmpCurrentRecordName,_tmpNoiseSuppression,_tmpMuteIncomingCalls);
                _result.setId(_cursor.getInt(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData query, this one is used once, so it returns to the pool in
            // finally together with the cursor close.
            _statement.release();
        }
    }
}
