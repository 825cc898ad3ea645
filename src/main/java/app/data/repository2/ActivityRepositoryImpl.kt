/*
 * Serves activity data as flows, reading local copies through the activity DAO and fetching remote
 * data through ActivityApi. Each remote call runs inside AndroidUtils.suspendFlow, whose block
 * result reaches callers wrapped in MoveResource. The block calls either a helper or the API
 * directly. Map bounds are encoded as a pipe-separated corner string before the filtered queries.
 * Route lists from getActivityRoutes are written to the category cache, which activityPager then
 * observes.
 */
package app.data.repository2

import api.ActivityApi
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
import nu.veldezo.move.core.data.model.dto.BannerDTO
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO
import resource.MoveResource

class ActivityRepositoryImpl(
    internal val moshi: Moshi,
    internal val api: ActivityApi,
    internal val activityDao: app.dao.ActivityRepository,
    private val screenCacheDao: CategorySynchronizer
) : ActivityRepository {


    override fun observeActivity(id: Int): Flow<ActivityDTO?> {
      return  activityDao.observeActivity(id)
    }

    /**
     * Emits only the first list the DAO produces and then completes, so collectors get one
     * snapshot rather than live updates; each read of the property builds a new flow.
     */
    override val cachedActivities: Flow<List<ActivityDTO>> get() {
        return flow {
            emit(activityDao.observeActivities().first())
        }

    }

    override fun searchActivities(url: String): Flow<MoveResource<PagedCollection<ActivityDTO>>> {
        return AndroidUtils.suspendFlow {
            retrievePage(url)
        }
    }

    override fun getCurrentActivities(): Flow<MoveResource<PagedCollection<ActivityDTO>>> {

       return AndroidUtils.suspendFlow {
            retrieveAll(10)
        }
    }

    override fun getActivityStatistics(id: Int): Flow<MoveResource<ActivityDTO>> {
        return AndroidUtils.suspendFlow {
            retrieveActivity(id)
        }
    }

    override fun getActivities(
        id: Int,
        query: ActivityFilterQuery?,
        bounds: LatLngBounds?
    ): Flow<MoveResource<PagedCollection<ActivityDTO>>> {
        return AndroidUtils.suspendFlow {
            // Corners as "neLat,neLng|swLat,swLng"
            val bounds = bounds?.let {
                // For northeast 52.1, 4.9 and southwest 52.0, 4.8 this gives "52.1,4.9|52.0,4.8";
                // a null bounds stays null rather than becoming an empty string.
                listOf("${it.northeast.latitude},${it.northeast.longitude}", "${it.southwest.latitude},${it.southwest.longitude}")
                    .joinToString(separator = "|")
            }
            // A missing filter is replaced by a default ActivityFilterQuery, so the helper never
            // receives null for the query.
            retrieveAllFiltered(id , query ?: ActivityFilterQuery() , bounds)
        }
    }

    override fun getActivityMarkers(
        query: ActivityFilterQuery?,
        bounds: LatLngBounds?
    ): Flow<MoveResource<PagedCollection<ActivityDTO>>> {



        return AndroidUtils.suspendFlow {
            // Corners as "neLat,neLng|swLat,swLng"
            val bounds = bounds?.let {
                listOf("${it.northeast.latitude},${it.northeast.longitude}", "${it.southwest.latitude},${it.southwest.longitude}")
                    .joinToString(separator = "|")
            }
            // The corners are encoded the same way as in getActivities, but the literal 100 is
            // passed where getActivities passes the id.
            retrieveAllFilteredIncludeLocation(100, query ?: ActivityFilterQuery(), bounds)
        }
    }


    override fun getBanner(): Flow<MoveResource<BannerDTO>> {

        return AndroidUtils.suspendFlow {
            retrieveBanner()

        }
    }

    override fun getActivityRoutes(id: Int): Flow<MoveResource<PagedCollection<ListedActivityDTO>>> {
        return AndroidUtils.suspendFlow {
            // apply keeps the API result as the block's value, and the route items are synced into
            // the category cache before that value is returned.
            api.getActivityRoutes(id).apply {
                screenCacheDao.syncListedActivities(this.items)
            }
        }
    }


    override fun getRecommendedNextPage(url: String): Flow<MoveResource<PagedCollection<ListedActivityDTO>>> {
        return AndroidUtils.suspendFlow { api.getRecommendedPage(url) }
    }

    /**
     * Recomputed on every read from the category cache that getActivityRoutes fills.
     */
    override val activityPager: Flow<List<ListedActivityDTO>>
        get() = screenCacheDao.observeCategories().mapRecommendedActivities()

}
