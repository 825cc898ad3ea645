package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import oc.Unit;

/**
 * Executes the shared DELETE FROM profile statement. l() and d() run even when u() throws, and p()
 * only when it succeeds.
 */
public final class ProfileClearer implements Callable<Unit> {
    public final ProfileDaoImpl dao;

    public ProfileClearer(ProfileDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        ProfileDaoImpl profileDao = this.dao;
        o1.v_2 statement = profileDao.deleteStatement;
        s1.f compiledStatement = statement.a();
        RoomDatabase roomDatabase = profileDao.database;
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
