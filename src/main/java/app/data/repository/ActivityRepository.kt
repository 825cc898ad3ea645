package app.data.repository

import app.data.repository2.MappedActivityFlow
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.e_2
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery

/**
 * Single-item observers return e_2 with a nullable element, so collectors must handle a missing
 * value.
 */
interface ActivityRepository {

    fun observeActivity(activityId: Int): e_2<ActivityDTO?>

    fun getActivityFilters(): c0_2
    /**
     * Both take a filter query plus a LatLngBounds rectangle that limits results to that area.
     */
    fun examinerActivities(org_id: Int, query: ActivityFilterQuery, countBounds: LatLngBounds): c0_2
    fun getExaminerActivityStatistics(id: Int): c0_2
    fun getActivityMarkers(query: ActivityFilterQuery, countBounds: LatLngBounds): c0_2
    fun searchExaminerActivities(text: String): c0_2
    fun getExaminerActivities(): c0_2

    fun getDispatcherActivityStatistics(notificationID: Int): c0_2
    fun getDispatcherActivities(): c0_2

    fun getActivityPager(): MappedActivityFlow

}
