/*
 * A Callable that writes one ActivityScreenCacheEntity through the DAO's insert-or-replace adapter
 * inside an explicit transaction and returns Unit for the coroutine wrapper.
 * setTransactionSuccessful is reached only if insert returns normally; otherwise endTransaction in
 * finally rolls the write back.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.cache.ActivityScreenCacheEntity;
import kotlin.Unit;

public final class ActivityScreenCacheInserter implements Callable<Unit> {
    public final ActivityScreenCacheDao dao;
    public final ActivityScreenCacheEntity entity;

    public ActivityScreenCacheInserter(ActivityScreenCacheDao dao, ActivityScreenCacheEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        ActivityScreenCacheDao cacheDao = this.dao;
        RoomDatabase roomDatabase = cacheDao.database;
        roomDatabase.beginTransaction();
        try {
            cacheDao.insertionAdapter.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
