package app.data.repository2

import app.api.CalendarApi
import app.dao.TrackingRepository
import app.data.repository.AccountRepository
import app.data.repository.LoadRequest
import app.flow.mapFlow
import app.util.AndroidUtils
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO
import nu.veldezo.shared.data.model.PagedCollection
import java.time.ZonedDateTime

class CalendarRepositoryImpl(private val calendarApi: CalendarApi, private val  personalCalendarDao: TrackingRepository

) :
    AccountRepository {
    override fun observeAccount(count: Int): Flow<PagedCollection<CalendarItemDTO>> {

        return AndroidUtils.suspendFlow {

               // Items are converted and uploaded to the local store before the page is returned.
               // If the upload throws, the result is not emitted.
               val result = calendarApi.getRecent(perPage = count)

            val activityEntit  = result.items.map {
                it.toActivityEntity()
            }

            personalCalendarDao.uploadActivities(activityEntit)

            result

        }
    }

    override fun getAccountSettings(): Flow<PagedCollection<CalendarItemDTO>> {

        return AndroidUtils.suspendFlow {

            personalCalendarDao.retrieveUpcoming()
        }
    }

    override suspend  fun deleteAccount() {




        // The time is taken at call time. When updateActivity returns null, nothing is deleted.
        val timing  = ZonedDateTime.now()
          val value=    personalCalendarDao.updateActivity(timing)
        value?.let {

            personalCalendarDao.deleteActivity(it.activityId)
        }


    }

    override fun updatePassword(url: String): Flow<Any?> {
        return AndroidUtils.suspendFlow {
            personalCalendarDao.retrieveSessionsByUrl(url)
        }
    }

    override fun updateEmail(url : String): Flow<Any?> {
        return AndroidUtils.suspendFlow {
            personalCalendarDao.retrieveRecentByUrl(url)
        }
    }

    override suspend fun updateAccountDetails() {
        personalCalendarDao.syncTracking()
    }

    override fun updateNotificationLoad(calendarConfig: LoadRequest): Flow<Any?> {
        return AndroidUtils.suspendFlow {
            personalCalendarDao.retrieveSessions(calendarConfig)
        }

    }

    override fun calendarItemRepository(): Flow<CalendarItemDTO> {

        // The day is fixed when this method is called, not when the flow is collected. A
        // long-lived collector keeps observing that original day.
        val localTime = ZonedDateTime.now()
            return  personalCalendarDao.observeActivitiesForDay(localTime).mapFlow { entity ->
                entity.toCalendarItemDTO()
            }
    }

    override fun getAuthRepository(): MappedCalendarFlow {

        // The week is likewise fixed at call time, not at collection.
        val timing  = ZonedDateTime.now()

        return MappedCalendarFlow(personalCalendarDao.observeActivitiesForWeek(timing))

    }


}
