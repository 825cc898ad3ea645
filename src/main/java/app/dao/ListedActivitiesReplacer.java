package app.dao;

import java.util.List;

import nu.veldezo.move.core.data.model.dto.ListedActivityDTO;
import oc.Unit;
import rc.Continuation;
import zc.Function1;

/**
 * Receives the coroutine continuation as invoke's only argument. Forwards it, with the captured
 * DAO and list, to CategorySynchronizer.replaceListedActivities.
 */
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
        return CategorySynchronizer.replaceListedActivities(activityScreenCacheDao, this.activities, (Continuation<? super Unit>) obj);
    }
}
