package app.data.mapper

import app.cache.ActivityEntity
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO

/**
 * Calendar items as personal_calendar rows and back. The row's fields keep the entity's names by
 * position: activityId holds the item id, organizationId the activity id, status the available
 * spots, logoUrl the image and isPublic whether the user subscribed.
 */
object CalendarItemMapper {

    fun fromDTO(item: CalendarItemDTO) = ActivityEntity(
        item.id, item.activityId, item.availableSpots, item.activityName, item.organizationName,
        item.image, item.endDate, item.startDate, item.sports, item.subscribed,
    )

    fun toDTO(entity: ActivityEntity) = CalendarItemDTO(
        entity.activityId, entity.organizationId, entity.activity_name, entity.start_date, entity.end_date,
        entity.organization_name, entity.logoUrl, entity.isPublic, entity.status, entity.sports,
    )
}

fun CalendarItemDTO.toActivityEntity() = CalendarItemMapper.fromDTO(this)

fun ActivityEntity.toCalendarItemDTO() = CalendarItemMapper.toDTO(this)
