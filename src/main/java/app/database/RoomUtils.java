package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The Room runtime calls that the DAOs make under these names.
 */
public final class RoomUtils {
    private RoomUtils() {
    }

    /** Runs a write off the main thread, inside a transaction (CoroutinesRoom.execute). */
    public static <R> Object performInTransaction(RoomDatabase database, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /** Re-runs the query whenever one of the tables changes (CoroutinesRoom.createFlow). */
    @SuppressWarnings("unchecked")
    public static <R> Flow<R> createFlow(RoomDatabase database, String[] tables, Callable<?> callable) {
        return (Flow<R>) CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
