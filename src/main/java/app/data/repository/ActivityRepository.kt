package app.data.repository

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.move.core.data.model.dto.BannerDTO
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO
import nu.veldezo.shared.data.model.PagedCollection
import resource.MoveResource

/** The list calls fetch a first page; later pages come by their next link through searchActivities. */
interface ActivityRepository {

    fun observeActivity(id: Int): Flow<ActivityDTO?>

    /** The stored activities, once. */
    val cachedActivities: Flow<List<ActivityDTO>>

    /** The recommended activities of the activities screen cache. */
    val activityPager: Flow<List<ListedActivityDTO>>

    /** Fetches one activity with its organisation's locations and stores it. */
    fun getActivityStatistics(id: Int): Flow<MoveResource<ActivityDTO>>

    fun getCurrentActivities(): Flow<MoveResource<PagedCollection<ActivityDTO>>>

    /** id activities a page that match query, inside bounds when given. */
    fun getActivities(id: Int, query: ActivityFilterQuery?, bounds: LatLngBounds?): Flow<MoveResource<PagedCollection<ActivityDTO>>>

    /** As getActivities, each activity with its location, 100 a page (the map). */
    fun getActivityMarkers(query: ActivityFilterQuery?, bounds: LatLngBounds?): Flow<MoveResource<PagedCollection<ActivityDTO>>>

    /** The page at url. */
    fun searchActivities(url: String): Flow<MoveResource<PagedCollection<ActivityDTO>>>

    fun getBanner(): Flow<MoveResource<BannerDTO>>

    /** The first id recommended activities, put in the activities screen cache. */
    fun getActivityRoutes(id: Int): Flow<MoveResource<PagedCollection<ListedActivityDTO>>>

    /** The recommended activities' page at url (the screen cache keeps only the first page). */
    fun getRecommendedNextPage(url: String): Flow<MoveResource<PagedCollection<ListedActivityDTO>>>
}
