/*
 * Runs the Record queries on a RoomDatabase. The constructor builds three write helpers once: an
 * insert-or-replace adapter, a delete-by-name adapter and a shared rename statement. Reads turn
 * cursor rows into Record objects in one of two ways. Some are wrapped in LiveData from the
 * invalidation tracker, so the query reruns whenever the Record table changes. Others go through
 * CoroutinesRoom.execute, which hands the result or a suspension marker back to the Continuation
 * caller. Every path closes its cursor and returns its pooled query or statement once it is no
 * longer needed.
 */
package pl.weldevo.recorder.settings;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordDaoImpl extends RecordDao {
    /**
     * Supplies cursors, transactions and the invalidation tracker for every method below.
     */
    private final RoomDatabase database;

    /**
     * Binds all seven Record columns and is reused for every insert.
     */
    private final EntityInsertionAdapter<Record> insertionAdapter;

    /**
     * Binds only the name column, so deletion matches by name alone.
     */
    private final EntityDeletionOrUpdateAdapter<Record> deletionAdapter;

    /**
     * One compiled UPDATE reused across calls, so each acquire must be paired with a release.
     */
    private final SharedSQLiteStatement renameStatement;

    public RecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Record>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indices 1 to 7 in bind below. OR REPLACE makes
                // SQLite replace a row that clashes on a unique constraint instead of failing.
                return "INSERT OR REPLACE INTO `Record` (`name`,`size`,`sizeString`,`duration`,`length`,`date`,`shortDate`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Record value) {
                // A null string needs bindNull, and the other nullable text columns below follow
                // the same pattern.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                // Integer fields are widened to long for bindLong, and being primitives they are
                // never null.
                stmt.bindLong(2, value.getSize());
                if (value.getSizeString() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSizeString());
                }
                stmt.bindLong(4, value.getDuration());
                if (value.getLength() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLength());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDate());
                }
                if (value.getShortDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getShortDate());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Record>(database) {
            @Override
            public String createQuery() {
                // Deletes every row with this name, not just one. A null name binds NULL, and name
                // = NULL is never true in SQL, so nothing is deleted.
                return "DELETE FROM `Record` WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Record value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
            }
        };
        this.renameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The first placeholder is the new name and the second is the current one, so
                // renameRecord must bind them in that order.
                return "UPDATE Record SET name=? WHERE name = ?";
            }
        };
    }

    /**
     * Builds a Record from the current row when the query's column set is not known.
     * getColumnIndex returns -1 for a missing column, which yields null for text and 0 for numbers
     * instead of throwing. Example: a query selecting only name gives Record(name, 0, null, 0,
     * null, null, null).
     */
    private Record readRecord(Cursor cursor) {
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfSize = cursor.getColumnIndex("size");
        final int _cursorIndexOfSizeString = cursor.getColumnIndex("sizeString");
        final int _cursorIndexOfDuration = cursor.getColumnIndex("duration");
        final int _cursorIndexOfLength = cursor.getColumnIndex("length");
        final int _cursorIndexOfDate = cursor.getColumnIndex("date");
        final int _cursorIndexOfShortDate = cursor.getColumnIndex("shortDate");
        final String _tmpName;
        if (_cursorIndexOfName == -1) {
            _tmpName = null;
        } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSize;
        if (_cursorIndexOfSize == -1) {
            _tmpSize = 0;
        } else {
            _tmpSize = cursor.getInt(_cursorIndexOfSize);
        }
        final String _tmpSizeString;
        if (_cursorIndexOfSizeString == -1) {
            _tmpSizeString = null;
        } else {
            _tmpSizeString = cursor.getString(_cursorIndexOfSizeString);
        }
        final int _tmpDuration;
        if (_cursorIndexOfDuration == -1) {
            _tmpDuration = 0;
        } else {
            _tmpDuration = cursor.getInt(_cursorIndexOfDuration);
        }
        final String _tmpLength;
        if (_cursorIndexOfLength == -1) {
            _tmpLength = null;
        } else {
            _tmpLength = cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpDate;
        if (_cursorIndexOfDate == -1) {
            _tmpDate = null;
        } else {
            _tmpDate = cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpShortDate;
        if (_cursorIndexOfShortDate == -1) {
            _tmpShortDate = null;
        } else {
            _tmpShortDate = cursor.getString(_cursorIndexOfShortDate);
        }
        return new Record(_tmpName, _tmpSize, _tmpSizeString, _tmpDuration, _tmpLength, _tmpDate, _tmpShortDate);
    }

    @Override
    public LiveData<List<Record>> observeAllRecords(SupportSQLiteQuery query) {
        // Only changes to the Record table trigger a rerun of the Callable, even if the supplied
        // query also reads other tables. The false argument means the query runs outside a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"Record"}, false, new Callable<List<Record>>() {
            @Override
            public List<Record> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // getCount sizes the list up front, and the loop stops when moveToNext returns
                    // false.
                    final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Record _item = readRecord(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when reading a row throws.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<Record>> observeRecordsExcept(String name) {
        // Rows whose name is NULL never match !=. If name itself is null, the comparison is NULL
        // for every row, so the list comes back empty.
        final String _sql = "SELECT * from Record where name != ?";
        // The pooled query is bound once here and reused on every rerun, so it is released only in
        // finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"Record"}, false, new Callable<List<Record>>() {
            @Override
            public List<Record> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Unlike readRecord, a missing column throws here, because SELECT * must
                    // return all seven columns.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfSizeString = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeString");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfShortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDate");
                    final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Record _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpSize;
                        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                        final String _tmpSizeString;
                        _tmpSizeString = _cursor.getString(_cursorIndexOfSizeString);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final String _tmpLength;
                        _tmpLength = _cursor.getString(_cursorIndexOfLength);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final String _tmpShortDate;
                        _tmpShortDate = _cursor.getString(_cursorIndexOfShortDate);
                        _item = new Record(_tmpName,_tmpSize,_tmpSizeString,_tmpDuration,_tmpLength,_tmpDate,_tmpShortDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement only when this Callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public Object getRecordByName(String name, Continuation<? super Record> $completion) {
        final String _sql = "SELECT * from Record where name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // false runs the read without a transaction. The Object returned is the Record, null, or
        // the suspension marker.
        return CoroutinesRoom.execute(database, false, new Callable<Record>() {
            @Override
            public Record call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfSizeString = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeString");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfShortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDate");
                    final Record _result;
                    // Only the first matching row is read. With no match the result is null, so
                    // callers must handle null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpSize;
                        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                        final String _tmpSizeString;
                        _tmpSizeString = _cursor.getString(_cursorIndexOfSizeString);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final String _tmpLength;
                        _tmpLength = _cursor.getString(_cursorIndexOfLength);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final String _tmpShortDate;
                        _tmpShortDate = _cursor.getString(_cursorIndexOfShortDate);
                        _result = new Record(_tmpName,_tmpSize,_tmpSizeString,_tmpDuration,_tmpLength,_tmpDate,_tmpShortDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This query is used once, so it goes back to the pool right after the read.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteRecord(final Record record, Continuation<? super Unit> $completion) {
        // true tells Room the body opens a transaction, so the body runs on Room's transaction
        // executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deletionAdapter.handle(record);
                    // Without setTransactionSuccessful, endTransaction would roll the delete back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void renameRecord(String newName, String lastName) {
        // Blocking method that runs on the caller's thread. It throws if called from inside a
        // suspending Room transaction.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = renameStatement.acquire();
        int _argIndex = 1;
        if (newName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newName);
        }
        // The second placeholder is the old name matched in WHERE.
        _argIndex = 2;
        if (lastName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lastName);
        }
        database.beginTransaction();
        try {
            // The count of changed rows is discarded. Renaming a name that no row has changes
            // nothing and does not throw.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends on both the success and the failure path, so the
            // statement can be acquired again.
            renameStatement.release(_stmt);
        }
    }

    @Override
    public Object countRecordsByName(String name, Continuation<? super Integer> $completion) {
        // COUNT(*) always yields one row, so the result is the count itself. For example, two rows
        // named "a" give 2, no match gives 0, and a null name gives 0 because == NULL matches
        // nothing.
        final String _sql = "SELECT COUNT(*) from Record where name == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return CoroutinesRoom.execute(database, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertRecord(final Record record, Continuation<? super Unit> $completion) {
        // Same transaction pattern as deleteRecord. A record whose insert would break a unique
        // constraint replaces the conflicting row because of OR REPLACE.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(record);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
