/*
 * Stores billing purchases in the cached_purchases table and exposes them newest first. The
 * constructor builds one insert-statement adapter, which the single-row insert runs inside a
 * transaction on Room's coroutine executor. The array insert hands off to the interface's default
 * method. getPurchasesFlow wraps one query in a Flow that reruns whenever cached_purchases
 * changes.
 */
package pl.weldevo.gms.payments;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of PurchaseDao.
 */
public final class PurchaseDao_Impl implements PurchaseDao {
    private final RoomDatabase database;

    /**
     * Reuses one compiled INSERT statement for every row, binding the four fields of a
     * CachedPurchase into it.
     */
    private final EntityInsertionAdapter<CachedPurchase> insertionAdapter;

    public PurchaseDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CachedPurchase>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a unique key is overwritten instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `cached_purchases` (`purchaseToken`,`sku`,`purchaseTimeMilis`,`data`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CachedPurchase value) {
                // Bind indexes start at 1 and follow the column list in createQuery, so the two
                // must change together.
                stmt.bindString(1, value.getPurchaseToken());
                stmt.bindString(2, value.getSku());
                stmt.bindLong(3, value.getPurchaseTimeMilis());
                stmt.bindString(4, value.getData());
            }
        };
    }

    @Override
    public Object insert(final CachedPurchase purchase, Continuation<? super Unit> $completion) {
        // The true flag makes Room run the callable as a transaction on its own executor, so the
        // caller suspends instead of blocking.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful is reached only if insert returns. An exception skips
                // it, and endTransaction in the finally block then rolls the row back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(purchase);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(Purchase[] purchases, Continuation<? super Unit> $completion) {
        // Turning billing Purchase objects into rows is left to PurchaseDao's default
        // implementation; this only passes itself as the receiver.
        return PurchaseDao.DefaultImpls.insert(this, purchases, $completion);
    }

    @Override
    public Flow<List<CachedPurchase>> getPurchasesFlow() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cached_purchases order by purchaseTimeMilis desc", 0);
        // The table list tells Room which invalidations rerun the callable; false means the query
        // runs outside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"cached_purchases"}, new Callable<List<CachedPurchase>>() {
            @Override
            public List<CachedPurchase> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
                    final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTimeMilis");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    final List<CachedPurchase> _result = new ArrayList<CachedPurchase>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new CachedPurchase(_cursor.getString(_cursorIndexOfToken), _cursor.getString(_cursorIndexOfSku),
                                _cursor.getLong(_cursorIndexOfTime), _cursor.getString(_cursorIndexOfData)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same statement serves every rerun of the flow, so it goes back to Room's
                // pool only once this callable is collected.
                _statement.release();
            }
        });
    }
}
