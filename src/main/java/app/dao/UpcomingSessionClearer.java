package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import oc.Unit;

/**
 * Runs the DAO's shared statement once. p() is reached only if u() does not throw. l() and d() run
 * on every path, so a failing u() still reaches both.
 */
public final class UpcomingSessionClearer implements Callable<Unit> {
    public final PersonalCalendarDaoImpl dao;

    public UpcomingSessionClearer(PersonalCalendarDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        PersonalCalendarDaoImpl calendarDao = this.dao;
        o1.v_2 statement = calendarDao.statement;
        s1.f compiledStatement = statement.a();
        RoomDatabase roomDatabase = calendarDao.database;
        roomDatabase.c();
        try {
            compiledStatement.u();
            roomDatabase.p();
            return Unit.a;
        } finally {
            roomDatabase.l();
            statement.d(compiledStatement);
        }
    }
}
