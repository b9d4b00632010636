/*
 * Implements PaymentsDatabase on Room's open helper. On a new file it creates the cached_purchases
 * and sku_details tables, and on every open it checks that both tables still match their entities
 * and starts the invalidation tracker. Each DAO is built once, on demand. Room calls
 * createOpenHelper and createInvalidationTracker when the database is built.
 */
package pl.weldevo.gms.payments;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PaymentsDatabase_Impl extends PaymentsDatabase {
  /**
   * Created lazily by purchaseDao under a lock, and volatile so that a thread seeing it set also
   * sees it fully built.
   */
  private volatile PurchaseDao _purchaseDao;

  private volatile WeldevoSkuDetailsDao _skuDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version, the same one given on the @Database annotation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror CachedPurchase: each is NOT NULL, the Long time is stored as INTEGER, and
        // purchaseToken is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cached_purchases` (`purchaseToken` TEXT NOT NULL, `sku` TEXT NOT NULL, `purchaseTimeMilis` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`purchaseToken`))");
        // isNoAds is a Boolean kept as INTEGER, and skuId is the primary key, so there is one row
        // per product.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sku_details` (`skuId` TEXT NOT NULL, `type` TEXT NOT NULL, `isNoAds` INTEGER NOT NULL, `price` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`skuId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash in row 42. On later opens the helper compares it with
        // the hashes passed below, and a mismatch with both stops the open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c8a4f0b8f5d4c1e9a7b2d6e0f1a2b3c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when an upgrade falls back to rebuilding, as fallbackToDestructiveMigration allows,
        // after which createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `cached_purchases`");
        _db.execSQL("DROP TABLE IF EXISTS `sku_details`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        PaymentsDatabase_Impl.this.mDatabase = _db;
        // The tracker starts on each open so that observers of the two tables hear of writes.
        PaymentsDatabase_Impl.this.internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPurchases = new HashMap<String, TableInfo.Column>(4);
        // Each Column gives the name, the type, not-null, the position in the primary key (1 for
        // the key, 0 for the others) and no default.
        _columnsPurchases.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 1, null, 1));
        _columnsPurchases.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
        _columnsPurchases.put("purchaseTimeMilis", new TableInfo.Column("purchaseTimeMilis", "INTEGER", true, 0, null, 1));
        _columnsPurchases.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        final TableInfo _infoPurchases = new TableInfo("cached_purchases", _columnsPurchases, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPurchases = TableInfo.read(_db, "cached_purchases");
        // Any difference from the table on disk, such as a missing column or a changed type, fails
        // the open, with both table descriptions in the message.
        if (! _infoPurchases.equals(_existingPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_purchases(pl.weldevo.gms.payments.CachedPurchase).\n"
                  + " Expected:\n" + _infoPurchases + "\n"
                  + " Found:\n" + _existingPurchases);
        }
        final HashMap<String, TableInfo.Column> _columnsSku = new HashMap<String, TableInfo.Column>(7);
        _columnsSku.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 1, null, 1));
        _columnsSku.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSku.put("isNoAds", new TableInfo.Column("isNoAds", "INTEGER", true, 0, null, 1));
        _columnsSku.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
        _columnsSku.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSku.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSku.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
        final TableInfo _infoSku = new TableInfo("sku_details", _columnsSku, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSku = TableInfo.read(_db, "sku_details");
        if (! _infoSku.equals(_existingSku)) {
          return new RoomOpenHelper.ValidationResult(false, "sku_details(pl.weldevo.coreapi.payments.model.WeldevoSkuDetails).\n"
                  + " Expected:\n" + _infoSku + "\n"
                  + " Found:\n" + _existingSku);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c8a4f0b8f5d4c1e9a7b2d6e0f1a2b3c", "9e1d2c3b4a5f60718293a4b5c6d7e8f9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The file name comes from config, which holds the name given to Room's builder.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cached_purchases", "sku_details");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows blocks, so this throws on the main thread unless main-thread queries are
    // allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cached_purchases`");
      _db.execSQL("DELETE FROM `sku_details`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PurchaseDao purchaseDao() {
    // The first read avoids the lock once the DAO exists, and the second check stops two threads
    // from both creating one.
    if (_purchaseDao == null) {
      synchronized(this) {
        if (_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
      }
    }
    return _purchaseDao;
  }

  @Override
  public WeldevoSkuDetailsDao skuDetailsDao() {
    // Uses the same double-checked creation as purchaseDao.
    if (_skuDetailsDao == null) {
      synchronized(this) {
        if (_skuDetailsDao == null) {
          _skuDetailsDao = new WeldevoSkuDetailsDao_Impl(this);
        }
      }
    }
    return _skuDetailsDao;
  }
}
