package app.data.repository2

import app.api.ActivityApi
import app.data.repository.ActivityRepository
import app.dao.CategorySynchronizer
import app.util.AndroidUtils
import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Reads go through activityDao; only getActivityRoutes calls activityApi directly, and it copies
 * that result into screenCacheDao.
 */
class ActivityRepositoryImpl(
    private val moshi: Moshi,
    private val activityApi: ActivityApi,
    private val activityDao: app.dao.ActivityRepository,
    private val screenCacheDao: CategorySynchronizer
) : ActivityRepository {


    override fun observeActivity(id: Int): Flow<ActivityDTO> {
      return  activityDao.observeActivity(id)
    }

    override fun getActivityFilters(): Flow<Any?> {
        return flow {
            // first() takes only the current DAO value, so this flow emits once and completes
            // instead of following later changes.
            emit(activityDao.findAllActivities().first())
        }

    }

    override fun searchActivities(url: String): Flow<PagedCollection<ActivityDTO>> {
        return AndroidUtils.suspendFlow {
            activityDao.retrieveActivityPage(url)
        }
    }

    override fun getCurrentActivities(): Flow<PagedCollection<ActivityDTO>> {

       return AndroidUtils.suspendFlow {
            activityDao.retrieveAllActivities(10)
        }
    }

    override fun getActivityStatistics(id: Int): Flow<ActivityDTO> {
        return AndroidUtils.suspendFlow {
            activityDao.retrieveActivity(id)
        }
    }

    override fun getActivitiesInBounds(
        id: Int,
        query: ActivityFilterQuery?,
        bounds: LatLngBounds?
    ): Flow<PagedCollection<ActivityDTO>> {
        return AndroidUtils.suspendFlow {
            // Corners as "neLat,neLng|swLat,swLng"
            val bounds = bounds?.let {
                listOf("${it.northeast.latitude},${it.northeast.longitude}", "${it.southwest.latitude},${it.southwest.longitude}")
                    .joinToString(separator = "|")
            }
            activityDao.retrieveAllFilteredActivities(id , query , bounds)
        }
    }

    override fun getActivityMarkers(
        query: ActivityFilterQuery?,
        bounds: LatLngBounds?
    ): Flow<PagedCollection<ActivityDTO>> {



        return AndroidUtils.suspendFlow {
            // Corners as "neLat,neLng|swLat,swLng"
            val bounds = bounds?.let {
                listOf("${it.northeast.latitude},${it.northeast.longitude}", "${it.southwest.latitude},${it.southwest.longitude}")
                    .joinToString(separator = "|")
            }
            activityDao.retrieveAllFilteredIncludeLocationActivities(100, query, bounds)
        }
    }


    override fun getRecentActivities(): Flow<PagedCollection<ActivityDTO>> {

        return AndroidUtils.suspendFlow {
            activityDao.retrieveBannerActivities()

        }
    }

    override fun getActivityRoutes(id: Int): Flow<PagedCollection<ActivityDTO>> {
        return AndroidUtils.suspendFlow {
            // apply returns the API page itself, so callers get the network result only after its
            // items have been written to screenCacheDao.
            activityApi.getActivityRoutes(id).apply {
                screenCacheDao.syncListedActivities(this.items)
            }
        }
    }


    /**
     * Each access builds a new MappedActivityFlow over a fresh observeCategories() flow.
     */
    override val activityPagerFlow: MappedActivityFlow
        get() = MappedActivityFlow(screenCacheDao.observeCategories())

}
