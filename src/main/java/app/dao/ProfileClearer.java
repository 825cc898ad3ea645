/*
 * A Callable that empties the profile table using the DAO's shared delete statement inside its own
 * transaction. The compiled statement is acquired before the transaction begins. It is released
 * after endTransaction in finally, so it returns to the SharedSQLiteStatement even if the delete
 * throws. Success is marked only after the delete completes.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProfileClearer implements Callable<Unit> {
    public final ProfileDaoImpl dao;

    public ProfileClearer(ProfileDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        ProfileDaoImpl profileDao = this.dao;
        SharedSQLiteStatement statement = profileDao.deleteStatement;
        SupportSQLiteStatement compiledStatement = statement.acquire();
        RoomDatabase roomDatabase = profileDao.database;
        roomDatabase.beginTransaction();
        try {
            compiledStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            statement.release(compiledStatement);
        }
    }
}
