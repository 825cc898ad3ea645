/*
 * A Kotlin function object passed to Room's withTransaction. When invoked with the transaction's
 * continuation, it calls ActivityScreenCacheDao.replaceListedActivities on the captured list, so
 * the inherited merge runs inside that transaction. The untyped argument is cast to Continuation,
 * so any other object fails with ClassCastException.
 */
package app.dao;

import java.util.List;

import nu.veldezo.move.core.data.model.dto.ListedActivityDTO;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ListedActivitiesReplacer implements Function1 {
    public final ActivityScreenCacheDao dao;
    public final List<ListedActivityDTO> activities;

    public ListedActivitiesReplacer(ActivityScreenCacheDao dao, List<ListedActivityDTO> activities) {
        this.dao = dao;
        this.activities = activities;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityScreenCacheDao activityScreenCacheDao = this.dao;
        return activityScreenCacheDao.replaceListedActivities(this.activities, (Continuation<? super Unit>) obj);
    }
}
