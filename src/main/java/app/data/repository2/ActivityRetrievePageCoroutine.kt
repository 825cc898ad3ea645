/*
 * Fetches an activity page from the API by URL rather than by page number, returning it without
 * caching it.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.shared.data.model.PagedCollection

suspend fun ActivityRepositoryImpl.retrievePage(url: String): PagedCollection<ActivityDTO> {
    val p = api.getPage(url)
    return p
}
