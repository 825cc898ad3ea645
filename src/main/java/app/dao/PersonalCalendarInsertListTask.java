/*
 * Callable for PersonalCalendarDaoImpl.uploadActivities that inserts a whole list of
 * ActivityEntity rows in one transaction, using the DAO's shared insert adapter.
 */
package app.dao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PersonalCalendarInsertListTask implements Callable {
    public final List entries;

    public final PersonalCalendarDaoImpl dao;

    public PersonalCalendarInsertListTask(PersonalCalendarDaoImpl dao, List entries) {
        this.dao = dao;
        this.entries = entries;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // Each entry goes through INSERT OR REPLACE. If any entry throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the entries
            // already inserted. An empty list inserts nothing.
            dao.__insertAdapterOfActivityEntity.insert(entries);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
