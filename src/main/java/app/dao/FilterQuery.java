package app.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

import app.cache.FilterEntity;
import nu.veldezo.move.core.data.model.dto.SaveableFilter;
import zd.JsonConverters;

/**
 * Loads at most one FilterEntity. Only the first row is read, and an empty result returns null.
 */
public final class FilterQuery implements Callable<FilterEntity> {

    public final FilterDaoImpl dao;
    public final o1.t_2 statement;

    public FilterQuery(FilterDaoImpl dao, o1.t_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Nullable
    @java.lang.Override
    public FilterEntity call() throws Exception {
        FilterEntity _result = null;
        final Cursor _cursor = n8.a_2.N(dao.database, statement);
        try {
            final int _cursorIndexOfFilterKey = f2.a_2.u(_cursor, "filterKey");
            final int _cursorIndexOfFilter = f2.a_2.u(_cursor, "filter");
            // Any rows after the first are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpFilterKey;
                _tmpFilterKey = _cursor.getInt(_cursorIndexOfFilterKey);
                final SaveableFilter _tmpFilter;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFilter)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFilter);
                }
                // The type converter is fetched from the database once and cached on the DAO
                final JsonConverters _converters;
                // Locking on the DAO makes concurrent calls agree on a single converter instance.
                // Without the lock, two threads could both see null and each fetch one. The field
                // is copied into a local while the lock is held.
                synchronized (dao) {
                    if (dao.converters == null) {
                        dao.converters = dao.database.j(JsonConverters.class);
                    }
                    _converters = dao.converters;
                }
                // A NULL filter column gives an entity with a null filter, and the JSON parser is
                // not called.
                if (_tmp == null) {
                    _tmpFilter = null;
                } else {
                    _tmpFilter = (SaveableFilter) _converters.json.a(SaveableFilter.class).b(_tmp);
                }
                _result = new FilterEntity(_tmpFilterKey, _tmpFilter);
            }
        } finally {
            // Closed in finally, so a failed JSON parse still releases the cursor.
            _cursor.close();
        }
        return _result;
    }

    @Override
    protected void finalize() {
        statement.m();
    }
}
