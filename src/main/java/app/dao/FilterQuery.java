/*
 * Runs a prepared Room query and maps at most its first row to a FilterEntity. It reads the
 * integer filterKey column and turns the filter column's JSON text into a SaveableFilter, using
 * the Moshi instance of the JsonConverters held on FilterDaoImpl. It returns null when the query
 * yields no rows. The statement stays acquired until the object is finalized, so the same callable
 * can be run more than once.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

import app.cache.FilterEntity;
import nu.veldezo.move.core.data.model.dto.SaveableFilter;
import converters.JsonConverters;

public final class FilterQuery implements Callable<FilterEntity> {

    public final FilterDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FilterQuery(FilterDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Nullable
    @java.lang.Override
    public FilterEntity call() throws Exception {
        FilterEntity _result = null;
        // The false argument tells DBUtil not to copy the cursor into memory, and null passes no
        // cancellation signal. The cursor is closed in the finally block whether mapping succeeds
        // or throws.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Both lookups throw if the result set lacks the named column, so a query selecting
            // other columns fails here before any row is read.
            final int _cursorIndexOfFilterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "filterKey");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
            // Only the first row is used, and any further rows are ignored. With no rows, _result
            // stays null and null is returned.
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
                // Locking on the DAO keeps two threads from both seeing null and fetching at the
                // same time. The fetch happens even when the filter column is null.
                synchronized (dao) {
                    if (dao.jsonConverters == null) {
                        dao.jsonConverters = dao.database.getTypeConverter(JsonConverters.class);
                    }
                    _converters = dao.jsonConverters;
                }
                if (_tmp == null) {
                    _tmpFilter = null;
                } else {
                    // Malformed JSON makes fromJson throw, and the exception leaves call after the
                    // cursor has been closed.
                    _tmpFilter = (SaveableFilter) _converters.moshi.adapter(SaveableFilter.class).fromJson(_tmp);
                }
                _result = new FilterEntity(_tmpFilterKey, _tmpFilter);
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }

    @Override
    protected void finalize() {
        // Releasing hands the statement back to Room's shared pool. After that the callable must
        // not be run again.
        statement.release();
    }
}
