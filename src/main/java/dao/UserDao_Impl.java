/*
 * Implements UserDao on top of Room. saveUser writes one User through an INSERT OR REPLACE
 * adapter, and clear runs a shared DELETE statement; each runs in its own transaction inside a
 * coroutine started by CoroutinesRoom.execute. Both statements are built once in the constructor
 * and reused on every call. While binding, the insert adapter converts date of birth, country,
 * gender and avatar with a MoshiTypeConverter that it looks up from the database on the first
 * save.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.MoshiTypeConverter;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nu.veldezo.sportid.data.model.User;

/**
 * UserDao over the `user` table. Gender, country, date of birth and avatar go through the
 * MoshiTypeConverter that the database builder provides.
 */
public final class UserDao_Impl implements UserDao {
   private final RoomDatabase __db;

   private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

   private final SharedSQLiteStatement __preparedStmtOfClear;

   /**
    * Not final: it stays null until the first bind asks __moshiTypeConverter() for it, and it is
    * then reused for the life of the DAO.
    */
   private MoshiTypeConverter __moshiTypeConverter;

   public UserDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      // createQuery runs once, and bind fills the nine placeholders for each entity. Nullable
      // values get bindNull, because the typed bind calls take an actual value.
      this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
         @Override
         protected String createQuery() {
            // Placeholders 1 to 9 follow the column list; bind() fills them in this order.
            return "INSERT OR REPLACE INTO `user` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`gender`,`avatar`,`age`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(final SupportSQLiteStatement statement, final User entity) {
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getFirstName());
            statement.bindString(3, entity.getLastName());
            // The converter turns the date into a Long. A null result is stored as SQL NULL in
            // column 4, not as 0.
            final Long _dateOfBirth = __moshiTypeConverter().fromDate(entity.getDateOfBirth());
            if (_dateOfBirth == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, _dateOfBirth);
            }
            if (entity.getEmail() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getEmail());
            }
            final String _country = __moshiTypeConverter().fromCountry(entity.getCountry());
            if (_country == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, _country);
            }
            final String _gender = __moshiTypeConverter().fromGender(entity.getGender());
            if (_gender == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, _gender);
            }
            // The avatar's converted text goes straight to bindString, unlike the other converted
            // columns, which first check for null.
            statement.bindString(8, __moshiTypeConverter().fromImages(entity.getAvatar()));
            // bindLong is reached only on the non-null branch, so the age is unboxed only when it
            // exists.
            if (entity.getAge() == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, entity.getAge());
            }
         }
      };
      // A SharedSQLiteStatement compiles its query once. acquire hands out the compiled statement
      // and release returns it, so repeated clears reuse one statement.
      this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM user";
         }
      };
   }

   @Override
   public Object saveUser(final User user, final Continuation<? super Unit> $completion) {
      // true asks Room to run the callable as a write transaction off the caller's thread. The
      // Unit it returns resumes the suspended caller.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The insert is committed only when it returns normally; endTransaction runs on
            // every path.
            __db.beginTransaction();
            try {
               __insertionAdapterOfUser.insert(user);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object clear(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The statement is acquired before the transaction starts and released in the outer
            // finally. It therefore goes back even when the delete or the commit throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
            try {
               __db.beginTransaction();
               try {
                  _stmt.executeUpdateDelete();
                  __db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  __db.endTransaction();
               }
            } finally {
               __preparedStmtOfClear.release(_stmt);
            }
         }
      }, $completion);
   }

   /** The converter the builder was given, looked up once under the DAO lock. */
   private synchronized MoshiTypeConverter __moshiTypeConverter() {
      // The check and the assignment happen under the method's lock, so concurrent binds do a
      // single lookup and see the same instance.
      if (__moshiTypeConverter == null) {
         __moshiTypeConverter = __db.getTypeConverter(MoshiTypeConverter.class);
      }
      return __moshiTypeConverter;
   }
}
