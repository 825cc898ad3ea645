package api

import nu.veldezo.move.core.data.model.dto.OrganisationDTO
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** Organisations that offer activities; each comes with its locations. */
interface OrganisationApi {

    /** Organisations whose name contains [query] (all of them for null). */
    @GET("organisations")
    suspend fun search(
        @Query("per_page") perPage: Int,
        @Query("query") query: String?,
    ): PagedCollection<OrganisationDTO>

    @GET
    suspend fun getPage(@Url url: String): PagedCollection<OrganisationDTO>

    @Enveloped
    @GET("organisations/{id}")
    suspend fun getOrganisation(@Path("id") organisationId: Int): OrganisationDTO
}
