package api

import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.BannerDTO
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Activities of the Move API. A list call asks for its first page; `page` is the page size
 * (10 for a list, 100 for the map, 1 when only the total is counted) and later pages come from the
 * next link through [getPage].
 */
interface ActivityApi {

    @GET("activities")
    suspend fun getActivities(@Query("per_page") page: Int): PagedCollection<ActivityDTO>

    /**
     * [name] searches the names, [sport] is a comma-separated list of sport ids, [filter] the
     * Base64 JSON of an ActivityFilterQuery and [bounds] the map corners "neLat,neLng|swLat,swLng".
     */
    @GET("activities")
    suspend fun getFilteredActivities(
        @Query("per_page") page: Int,
        @Query("name") name: String?,
        @Query("sport") sport: String?,
        @Query("filter") filter: String?,
        @Query("bounds") bounds: String? = null,
    ): PagedCollection<ActivityDTO>

    /** As [getFilteredActivities], for the map: each activity with its location. */
    @GET("activities?expand=location")
    suspend fun getFilteredActivitiesIncludingLocation(
        @Query("per_page") page: Int,
        @Query("name") name: String?,
        @Query("sport") sport: String?,
        @Query("filter") filter: String?,
        @Query("bounds") bounds: String? = null,
    ): PagedCollection<ActivityDTO>

    @GET
    suspend fun getPage(@Url url: String): PagedCollection<ActivityDTO>

    /** [expand] "organization.locations" adds the organisation's locations. */
    @Enveloped
    @GET("activities/{id}")
    suspend fun getActivity(
        @Path("id") activityId: Int,
        @Query("expand") expand: String?,
    ): ActivityDTO

    @Enveloped
    @GET("banner")
    suspend fun getBanner(): BannerDTO

    /** The activities recommended to the user, [perPage] of them on the first page. */
    @GET("activities/recommended")
    suspend fun getActivityRoutes(@Query("per_page") perPage: Int): PagedCollection<ListedActivityDTO>

    /** A later page of the recommended activities, by the next link of the page before. */
    @GET
    suspend fun getRecommendedPage(@Url url: String): PagedCollection<ListedActivityDTO>
}
