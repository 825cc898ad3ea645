/*
 * Builds the same request as retrieveAllFiltered but calls the API variant that includes location,
 * returning the page without caching it.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.shared.data.model.PagedCollection

suspend fun ActivityRepositoryImpl.retrieveAllFilteredIncludeLocation(
    page: Int,
    filterQuery: ActivityFilterQuery,
    filterValue: String?
): PagedCollection<ActivityDTO> {
    // Besides its separate name and sports fields, the whole filter query is also sent, encoded
    // through toBase64 with moshi.
    val p = api.getFilteredActivitiesIncludingLocation(
        page = page,
        name = filterQuery.query,
        sport = filterQuery.sports?.joinToString(","),
        filter = filterQuery.toBase64(moshi), bounds = filterValue
    )
    return p
}
