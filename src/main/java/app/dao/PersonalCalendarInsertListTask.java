package app.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes a whole list of entries inside one c()/p()/l() bracket. If any entry throws, p() is
 * skipped and l() still runs, so the list is not committed in part.
 */
@SuppressWarnings("unchecked")
public final class PersonalCalendarInsertListTask implements Callable {
    public final List entries;

    public final PersonalCalendarDaoImpl dao;

    public PersonalCalendarInsertListTask(PersonalCalendarDaoImpl dao, ArrayList entries) {
        this.dao = dao;
        this.entries = entries;
    }

    @Override
    public oc.k_2 call() {
        dao.__db.c();
        try {
            dao.__insertAdapterOfActivityEntity.g(entries);
            dao.__db.p();
            return oc.k_2.a;
        } finally {
            dao.__db.l();
        }
    }
}
