/*
 * A Callable that runs PersonalCalendarDaoImpl's shared __deleteAllStatement inside its own
 * transaction and returns Unit. The compiled statement is acquired before beginTransaction. It is
 * released after endTransaction in finally, so it returns to the shared statement even if
 * executeUpdateDelete throws. setTransactionSuccessful runs only after the delete completes.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpcomingSessionClearer implements Callable<Unit> {
    public final PersonalCalendarDaoImpl dao;

    public UpcomingSessionClearer(PersonalCalendarDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        PersonalCalendarDaoImpl calendarDao = this.dao;
        SharedSQLiteStatement statement = calendarDao.__deleteAllStatement;
        SupportSQLiteStatement compiledStatement = statement.acquire();
        RoomDatabase roomDatabase = calendarDao.__db;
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
