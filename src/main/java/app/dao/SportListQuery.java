/*
 * Runs the sport SELECT held in its prepared statement and maps every result row, in cursor order,
 * to a SportDTO built from the id, name and icon columns. Icon text is parsed by
 * SportDaoImpl.__Icon_stringToEnum. An empty table yields an empty list rather than null.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.Icon;
import nu.veldezo.move.core.data.model.dto.SportDTO;

public final class SportListQuery implements Callable<List<SportDTO>> {
    public final SportDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SportListQuery(SportDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @NonNull
    @java.lang.Override
    public List<SportDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            // The initial capacity equals the row count, so adding every row needs no regrowth.
            final List<SportDTO> _result = new ArrayList<SportDTO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SportDTO _item;
                final int _tmpSportId;
                _tmpSportId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Icon _tmpIcon;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfIcon);
                // Text that matches no Icon constant throws IllegalArgumentException, which leaves
                // call through the finally block, so one bad row fails the whole list.
                _tmpIcon = SportDaoImpl.__Icon_stringToEnum(dao, _tmp);
                _item = new SportDTO(_tmpSportId, _tmpName, _tmpIcon);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Returns the statement to Room's shared pool. Until then the flow built in observeSports
        // can rerun this query on each change to the table.
        statement.release();
    }
}
