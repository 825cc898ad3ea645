/*
 * Room's generated implementation of SportIdDatabase for schema version 4 with one user table.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema as the framework calls its hooks. The open hook stores the live database and starts the
 * invalidation tracker that watches user, and the lazily built UserDao shares this database
 * instance.
 */
package nu.veldezo.sportid.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import converter.MoshiTypeConverter;

import dao.UserDao;
import dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SportIdDatabase_Impl extends SportIdDatabase {
   public volatile UserDao_Impl _userDao;

   @Override
   protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
      // RoomOpenHelper compares version 4 with the file's stored version to choose between create,
      // migrate and destructive drop. The first hash passed at the end must match the one written
      // into room_master_table below, or opening fails Room's identity check.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
         @Override
         public final void createAllTables(final SupportSQLiteDatabase _db) {
            // Column names, types and NOT NULL flags here must stay in step with the expected map
            // in onValidateSchema(). A change to only one side makes validation report a mismatch on every open.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` INTEGER, `email` TEXT, `country` TEXT, `gender` TEXT, `avatar` TEXT NOT NULL, `age` INTEGER, PRIMARY KEY(`id`))");
            // room_master_table keeps a single row, id 42, which INSERT OR REPLACE overwrites, so
            // the stored hash follows this schema.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64ac29c2f9b50812c10a5ef7c6f4364')");
         }

         @Override
         public final void dropAllTables(final SupportSQLiteDatabase _db) {
            // Used for destructive fallback: RoomOpenHelper recreates the tables afterwards
            // through createAllTables, and registered callbacks are told the old data is gone.
            _db.execSQL("DROP TABLE IF EXISTS `user`");
            List<? extends RoomDatabase.Callback> _callbacks = SportIdDatabase_Impl.this.mCallbacks;
            if (_callbacks != null) {
               int _i = 0;

               for(int _size = _callbacks.size(); _i < _size; ++_i) {
                  RoomDatabase.Callback _callback = _callbacks.get(_i);
                  _callback.onDestructiveMigration(_db);
               }
            }

         }

         @Override
         public final void onCreate(final SupportSQLiteDatabase _db) {
            List<? extends RoomDatabase.Callback> _callbacks = SportIdDatabase_Impl.this.mCallbacks;
            if (_callbacks != null) {
               int _i = 0;

               for(int _size = _callbacks.size(); _i < _size; ++_i) {
                  RoomDatabase.Callback _callback = _callbacks.get(_i);
                  _callback.onCreate(_db);
               }
            }

         }

         @Override
         public final void onOpen(final SupportSQLiteDatabase _db) {
            // The database reference and tracker are set before user callbacks run, so a callback
            // that queries or observes through this instance finds both ready.
            SportIdDatabase_Impl.this.mDatabase = _db;
            SportIdDatabase_Impl.this.internalInitInvalidationTracker(_db);
            List<? extends RoomDatabase.Callback> _callbacks = SportIdDatabase_Impl.this.mCallbacks;
            if (_callbacks != null) {
               int _i = 0;

               for(int _size = _callbacks.size(); _i < _size; ++_i) {
                  RoomDatabase.Callback _callback = _callbacks.get(_i);
                  _callback.onOpen(_db);
               }
            }

         }

         @Override
         public final void onPostMigrate(final SupportSQLiteDatabase _db) {
         }

         @Override
         public final void onPreMigrate(final SupportSQLiteDatabase _db) {
            // Drops the FTS sync triggers that Room manages before any migration runs.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
            // Column arguments are name, SQL type, NOT NULL, primary-key position (1 only for id,
            // 0 otherwise), default value and where the definition came from.
            HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(9);
            _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
            _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
            _columnsUser.put("date_of_birth", new TableInfo.Column("date_of_birth", "INTEGER", false, 0, null, 1));
            _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
            _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
            _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
            _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
            _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
            TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
            // TableInfo.read takes the actual layout from the opened file. If avatar were nullable
            // there, for example, equals fails and the message shows both layouts.
            TableInfo _existingUser = TableInfo.read(_db, "user");
            if (!_infoUser.equals(_existingUser)) {
               return new RoomOpenHelper.ValidationResult(false, "user(nu.veldezo.sportid.data.model.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "b64ac29c2f9b50812c10a5ef7c6f4364", "895ce3bc7a74c0013f6efa3e757b7f88");
      Context context = config.context;
      Intrinsics.checkNotNullParameter(context, "context");
      // A null config.name gives an in-memory database, and the factory in the configuration
      // decides which SQLite implementation opens it.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   protected final InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      // Only writes to user trigger invalidation, because no shadow tables or views are mapped.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
   }

   @Override
   public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No auto-migrations are declared for any version step.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
      // UserDao needs a MoshiTypeConverter instance, and Room checks the converters added to the
      // builder against this map.
      _typeConvertersMap.put(UserDao.class, Arrays.asList(new Class[]{MoshiTypeConverter.class}));
      return _typeConvertersMap;
   }

   @Override
   public final void clearAllTables() {
      // Rejected on the main thread because the delete, checkpoint and VACUUM block on disk I/O.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `user`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // After the transaction ends, a full WAL checkpoint writes the deletions into the main
         // file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
         // transaction is still open.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final UserDao getUserDao() {
      // Double-checked locking: the volatile field lets callers skip the lock once it is set, and
      // the recheck under the lock keeps two threads from each creating a UserDao_Impl.
      if (this._userDao != null) {
         return this._userDao;
      } else {
         synchronized(this) {
            if (this._userDao == null) {
               this._userDao = new UserDao_Impl(this);
            }

            return this._userDao;
         }
      }
   }
}
