/*
 * Fetches one activity with its organization locations expanded, caches it through activityDao,
 * then returns that same object.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.ActivityDTO

internal suspend fun ActivityRepositoryImpl.retrieveActivity(activityId: Int): ActivityDTO {
    val activity = api.getActivity(
        activityId = activityId,
        expand = "organization.locations",
    )

    activityDao.saveActivity(activity)

    return activity
}
