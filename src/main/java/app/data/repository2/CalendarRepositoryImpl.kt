/*
 * Implements AccountRepository with calendar data, calling CalendarApi inside
 * AndroidUtils.suspendFlow and reading and writing local entries through the TrackingRepository
 * DAO. observeAccount fetches recent items, converts them to activity entities and uploads them
 * before returning the page. calendarItemRepository and authRepository map DAO flows into
 * CalendarItemDTO values. Each time used is taken from ZonedDateTime.now() when the method or
 * getter is called, not when the flow is collected.
 */
package app.data.repository2

import api.CalendarApi
import app.dao.TrackingRepository
import app.data.repository.AccountRepository
import app.data.repository.LoadRequest
import app.data.mapper.toActivityEntity
import app.data.mapper.toCalendarItemDTO
import kotlinx.coroutines.flow.map as mapFlow
import app.util.AndroidUtils
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.CalendarDayItemsDTO
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO
import nu.veldezo.shared.data.model.PagedCollection
import java.time.ZonedDateTime
import resource.MoveResource

class CalendarRepositoryImpl(internal val api: CalendarApi, internal val  personalCalendarDao: TrackingRepository

) :
    AccountRepository {
    override fun observeAccount(count: Int): Flow<MoveResource<PagedCollection<CalendarItemDTO>>> {

        return AndroidUtils.suspendFlow {

               val result = api.getRecent(perPage = count)

            val activityEntit  = result.items.map {
                it.toActivityEntity()
            }

            // The upload finishes before the block returns, so the page is delivered only after
            // the DAO has accepted the mapped entities.
            personalCalendarDao.uploadActivities(activityEntit)

            result

        }
    }

    override fun getAccountSettings(): Flow<MoveResource<CalendarItemDTO>> {

        return AndroidUtils.suspendFlow {

            retrieveUpcoming()
        }
    }

    override suspend  fun deleteAccount() {




        // Asks the DAO for an entry via updateActivity at the current time and deletes that entry
        // by its activityId; a null result deletes nothing.
        val timing  = ZonedDateTime.now()
          val value=    personalCalendarDao.updateActivity(timing)
        value?.let {

            personalCalendarDao.deleteActivity(it.activityId)
        }


    }

    override fun updatePassword(url: String): Flow<MoveResource<PagedCollection<CalendarDayItemsDTO>>> {
        return AndroidUtils.suspendFlow {
            retrieveSessionsByUrl(url)
        }
    }

    override fun updateEmail(url : String): Flow<MoveResource<PagedCollection<CalendarItemDTO>>> {
        return AndroidUtils.suspendFlow {
            retrieveRecentByUrl(url)
        }
    }

    override suspend fun updateAccountDetails() {
        personalCalendarDao.syncTracking()
    }

    override fun updateNotificationLoad(calendarConfig: LoadRequest): Flow<MoveResource<PagedCollection<CalendarDayItemsDTO>>> {
        return AndroidUtils.suspendFlow {
            retrieveSessions(calendarConfig)
        }

    }

    override fun calendarItemRepository(): Flow<List<CalendarItemDTO>> {

        // The timestamp is captured once when this method is called, so a long-lived collector
        // keeps observing that same moment.
        val localTime = ZonedDateTime.now()
            return  personalCalendarDao.observeActivitiesForDay(localTime).mapFlow { entity ->
                entity.map { it.toCalendarItemDTO() }
            }
    }

    override val authRepository: Flow<CalendarItemDTO?> get() {

        val timing  = ZonedDateTime.now()

        // Each nullable entity from the week flow becomes a nullable CalendarItemDTO, and nulls
        // pass through unchanged.
        return MappedCalendarFlow(personalCalendarDao.observeActivitiesForWeek(timing))

    }


}
