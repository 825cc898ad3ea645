package nu.veldezo.sportid.data.db;

import ad.k_2;

import android.content.Context;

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

import o1.f;
import o1.l_2;
import o1.s_2;

/**
 * Database with a single `user` table. The hash given to the open callback must match the one
 * written into room_master_table.
 */
public final class SportIdDatabase_Impl extends SportIdDatabase {
   public volatile UserDao_Impl _userDao;

   @Override
   public final s1.c_2 e(final f config) {
      final s_2 _openCallback = new s_2(config, new s_2.a_2(4) {
         @Override
         public final void a(final t1.c_2 _db) {
            // Column names, types and NOT NULL flags here must stay in step with the expected map
            // in g(). A change to only one side makes validation report a mismatch on every open.
            _db.r("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` INTEGER, `email` TEXT, `country` TEXT, `gender` TEXT, `avatar` TEXT NOT NULL, `age` INTEGER, PRIMARY KEY(`id`))");
            _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the identity hash. It is the same string passed first after the
            // callback below, so the two must change together.
            _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64ac29c2f9b50812c10a5ef7c6f4364')");
         }

         @Override
         public final void b(final t1.c_2 _db) {
            _db.r("DROP TABLE IF EXISTS `user`");
            List _callbacks = SportIdDatabase_Impl.this.g;
            if (_callbacks != null) {
               int _i = 0;

               for(int _size = _callbacks.size(); _i < _size; ++_i) {
                  Object _callback = SportIdDatabase_Impl.this.g.get(_i);
                  _callback.getClass();
               }
            }

         }

         @Override
         public final void c(final t1.c_2 _db) {
            List _callbacks = SportIdDatabase_Impl.this.g;
            if (_callbacks != null) {
               int _i = 0;

               for(int _size = _callbacks.size(); _i < _size; ++_i) {
                  Object _callback = SportIdDatabase_Impl.this.g.get(_i);
                  _callback.getClass();
               }
            }

         }

         @Override
         public final void d(final t1.c_2 _db) {
            SportIdDatabase_Impl.this.a = _db;
            SportIdDatabase_Impl.this.m(_db);
            List _callbacks = SportIdDatabase_Impl.this.g;
            if (_callbacks != null) {
               int _i = 0;

               for(int _size = _callbacks.size(); _i < _size; ++_i) {
                  Object _callback = SportIdDatabase_Impl.this.g.get(_i);
                  _callback.getClass();
               }
            }

         }

         @Override
         public final void e() {
         }

         @Override
         public final void f(final t1.c_2 _db) {
            n8.a_2.t(_db);
         }

         @Override
         public final s_2.b_2 g(final t1.c_2 _db) {
            // Expected shape of `user`: the boolean marks NOT NULL and matches the CREATE
            // statement. Only id has primary-key position 1. The capacity of 9 equals the column
            // count.
            HashMap<String, q1.a_2.a_3> _columnsUser = new HashMap<>(9);
            _columnsUser.put("id", new q1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
            _columnsUser.put("first_name", new q1.a_2.a_3("first_name", "TEXT", true, 0, null, 1));
            _columnsUser.put("last_name", new q1.a_2.a_3("last_name", "TEXT", true, 0, null, 1));
            _columnsUser.put("date_of_birth", new q1.a_2.a_3("date_of_birth", "INTEGER", false, 0, null, 1));
            _columnsUser.put("email", new q1.a_2.a_3("email", "TEXT", false, 0, null, 1));
            _columnsUser.put("country", new q1.a_2.a_3("country", "TEXT", false, 0, null, 1));
            _columnsUser.put("gender", new q1.a_2.a_3("gender", "TEXT", false, 0, null, 1));
            _columnsUser.put("avatar", new q1.a_2.a_3("avatar", "TEXT", true, 0, null, 1));
            _columnsUser.put("age", new q1.a_2.a_3("age", "INTEGER", false, 0, null, 1));
            HashSet _foreignKeysUser = new HashSet<>(0);
            HashSet _indicesUser = new HashSet<>(0);
            q1.a_2 _infoUser = new q1.a_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
            q1.a_2 _existingUser = q1.a_2.a(_db, "user");
            // Any difference in columns, foreign keys or indices gives a failed result whose
            // message shows both the expected and the found table info. A match gives success with
            // no message.
            if (!_infoUser.equals(_existingUser)) {
               return new s_2.b_2("user(nu.veldezo.sportid.data.model.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser, false);
            } else {
               return new s_2.b_2(null, true);
            }
         }
      }, "b64ac29c2f9b50812c10a5ef7c6f4364", "895ce3bc7a74c0013f6efa3e757b7f88");
      Context context = config.a;
      k_2.f(context, "context");
      s1.c_2.b_2 _sqliteConfig = new s1.c_2.b_2(context, config.b, _openCallback);
      return config.c.b(_sqliteConfig);
   }

   @Override
   public final l_2 d() {
      HashMap _shadowTablesMap = new HashMap<>(0);
      HashMap _viewTables = new HashMap<>(0);
      return new l_2(this, _shadowTablesMap, _viewTables, "user");
   }

   @Override
   public final List f(final LinkedHashMap autoMigrationSpecs) {
      return Arrays.asList(new p1.a_2[0]);
   }

   @Override
   public final Set<Class<Object>> h() {
      return new HashSet<>();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> i() {
      HashMap _typeConvertersMap = new HashMap<>();
      // Declares that UserDao needs MoshiTypeConverter.
      _typeConvertersMap.put(UserDao.class, Arrays.asList(new Class[]{MoshiTypeConverter.class}));
      return _typeConvertersMap;
   }

   @Override
   public final UserDao getUserDao() {
      // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built
      // DAO, and the second null check inside the lock keeps two threads from each building one.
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
