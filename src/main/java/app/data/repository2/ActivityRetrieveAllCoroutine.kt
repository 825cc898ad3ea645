/*
 * Fetches one numbered page of activities from the API and returns it without storing it locally.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.shared.data.model.PagedCollection

suspend fun ActivityRepositoryImpl.retrieveAll(page: Int): PagedCollection<ActivityDTO> {
    val p = api.getActivities(page)
    return p
}
