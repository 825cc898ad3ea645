/*
 * Fetches a filtered page of activities from the API and returns it without caching it.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.shared.data.model.PagedCollection

suspend fun ActivityRepositoryImpl.retrieveAllFiltered(
    page: Int,
    filterQuery: ActivityFilterQuery,
    filterValue: String?
): PagedCollection<ActivityDTO> {
    // Sports are sent comma-joined, so two sports a and b become "a,b", or null when the list is
    // null; filterValue is passed as bounds.
    val p = api.getFilteredActivities(
        page = page,
        name = filterQuery.query,
        sport = filterQuery.sports?.joinToString(","),
        filter = filterQuery.toBase64(moshi), bounds = filterValue
    )
    return p
}
