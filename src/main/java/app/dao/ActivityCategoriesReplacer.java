/*
 * A Kotlin function object passed to Room's withTransaction. When invoked with the transaction's
 * continuation, it calls ActivityScreenCacheDao.replaceCategories on the captured list, so the
 * inherited category merge runs inside that transaction. The untyped argument is cast to
 * Continuation, so any other object fails with ClassCastException.
 */
package app.dao;

import java.util.List;

import nu.veldezo.move.core.data.model.dto.CategoryDTO;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ActivityCategoriesReplacer implements Function1 {
    public final ActivityScreenCacheDao dao;
    public final List<CategoryDTO> categories;

    public ActivityCategoriesReplacer(ActivityScreenCacheDao dao, List<CategoryDTO> categories) {
        this.dao = dao;
        this.categories = categories;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityScreenCacheDao activityScreenCacheDao = this.dao;
        return activityScreenCacheDao.replaceCategories(this.categories, (Continuation<? super Unit>) obj);
    }
}
