/*
 * Loads a page of recent calendar items from a URL, stores the items locally and returns the page
 * unchanged.
 */
package app.data.repository2

import app.data.mapper.CalendarItemMapper
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO
import nu.veldezo.shared.data.model.PagedCollection

internal suspend fun CalendarRepositoryImpl.retrieveRecentByUrl(url: String): PagedCollection<CalendarItemDTO> {
    val apiResult = api.retrieveRecentByUrl(url)

    // Each item is mapped to its stored form; the page's other fields are not stored.
    personalCalendarDao.uploadActivities(
        apiResult.items.map { CalendarItemMapper.fromDTO(it) }
    )

    return apiResult
}
