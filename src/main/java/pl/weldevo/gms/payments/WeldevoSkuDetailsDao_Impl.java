/*
 * Keeps product details in the sku_details table. Single rows are written and looked up by skuId
 * synchronously, while the in-app and subscription lists are LiveData that requery when the table
 * changes. Every read goes through read, which turns cursor rows into WeldevoSkuDetails, and every
 * write goes through one insert adapter inside a transaction. Merging a billing SkuDetails with a
 * no-ads flag is left to the interface's default method.
 */
package pl.weldevo.gms.payments;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.android.billingclient.api.SkuDetails;
import pl.weldevo.coreapi.payments.model.WeldevoSkuDetails;

/**
 * Room implementation of WeldevoSkuDetailsDao.
 */
public final class WeldevoSkuDetailsDao_Impl implements WeldevoSkuDetailsDao {
    private final RoomDatabase database;

    /**
     * Shared by insert; it binds the seven columns of a WeldevoSkuDetails in the order createQuery
     * lists them.
     */
    private final EntityInsertionAdapter<WeldevoSkuDetails> insertionAdapter;

    public WeldevoSkuDetailsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WeldevoSkuDetails>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sku_details` (`skuId`,`type`,`isNoAds`,`price`,`title`,`description`,`json`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WeldevoSkuDetails value) {
                stmt.bindString(1, value.getSkuId());
                stmt.bindString(2, value.getType());
                // SQLite has no boolean type, so the flag is stored as 1 or 0; read turns any
                // non-zero value back into true.
                stmt.bindLong(3, value.isNoAds() ? 1 : 0);
                stmt.bindString(4, value.getPrice());
                stmt.bindString(5, value.getTitle());
                stmt.bindString(6, value.getDescription());
                stmt.bindString(7, value.getJson());
            }
        };
    }

    /**
     * Looks columns up by name, so the column order of select * doesn't matter, but a missing
     * column throws. The cursor is read from its current position to the end and left open for the
     * caller to close.
     */
    private static List<WeldevoSkuDetails> read(Cursor cursor) {
        final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfIsNoAds = CursorUtil.getColumnIndexOrThrow(cursor, "isNoAds");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
        final List<WeldevoSkuDetails> _result = new ArrayList<WeldevoSkuDetails>(cursor.getCount());
        while (cursor.moveToNext()) {
            _result.add(new WeldevoSkuDetails(cursor.getString(_cursorIndexOfSkuId), cursor.getString(_cursorIndexOfType),
                    cursor.getInt(_cursorIndexOfIsNoAds) != 0, cursor.getString(_cursorIndexOfPrice), cursor.getString(_cursorIndexOfTitle),
                    cursor.getString(_cursorIndexOfDescription), cursor.getString(_cursorIndexOfJson)));
        }
        return _result;
    }

    @Override
    public void insert(WeldevoSkuDetails weldevoSkuDetails) {
        // This call blocks, so Room throws here if it is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(weldevoSkuDetails);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public WeldevoSkuDetails getById(String sku) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from sku_details where skuId = ?", 1);
        _statement.bindString(1, sku);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<WeldevoSkuDetails> _result = read(_cursor);
            // Reads all matches but returns only the first; an unknown skuId gives an empty list
            // and so null, not an exception.
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            _cursor.close();
            // Released in finally so the pooled statement is returned even when read throws.
            _statement.release();
        }
    }

    /**
     * Each LiveData returned owns one statement and reruns it on every change to sku_details while
     * it is observed. The SQL takes no arguments, so callers pass complete queries.
     */
    private LiveData<List<WeldevoSkuDetails>> observe(String sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"sku_details"}, false, new Callable<List<WeldevoSkuDetails>>() {
            @Override
            public List<WeldevoSkuDetails> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return read(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs once the callable is garbage collected, because every rerun reuses the
                // statement.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<WeldevoSkuDetails>> inAppSkuDetailsLiveData() {
        // 'inapp' and 'subs' are the type values the two lists split on; a row with any other type
        // appears in neither.
        return observe("select * from sku_details where type = 'inapp'");
    }

    @Override
    public LiveData<List<WeldevoSkuDetails>> subscriptionSkuDetailsLiveData() {
        return observe("select * from sku_details where type = 'subs'");
    }

    @Override
    public SkuDetails insertOrUpdate(SkuDetails skuDetails, boolean isNoAds) {
        // Forwards to the interface's default method with this DAO as receiver.
        return WeldevoSkuDetailsDao.DefaultImpls.insertOrUpdate(this, skuDetails, isNoAds);
    }
}
