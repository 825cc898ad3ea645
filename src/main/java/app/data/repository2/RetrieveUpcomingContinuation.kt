/*
 * Fetches the upcoming calendar item, stores its mapped form through saveTrackingPayload, and
 * returns the API's DTO rather than the stored entity.
 */
package app.data.repository2

import app.data.mapper.CalendarItemMapper
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO

internal suspend fun CalendarRepositoryImpl.retrieveUpcoming(): CalendarItemDTO {
    val apiResult = api.retrieveUpcoming()

    // Map DTO to entity
    val upcomingActivity = CalendarItemMapper.fromDTO(apiResult)

    personalCalendarDao.saveTrackingPayload(upcomingActivity)

    return apiResult
}
