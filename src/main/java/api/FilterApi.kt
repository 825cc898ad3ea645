package api

import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.move.core.data.model.dto.OrganisationDTO
import nu.veldezo.move.core.data.model.dto.SportDTO
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The choices of the activity filter: sports, categories and organisations. */
interface FilterApi {

    @Enveloped
    @GET("sports")
    suspend fun getSports(): List<SportDTO>

    @GET("categories")
    suspend fun getCategories(@Query("per_page") perPage: Int): PagedCollection<CategoryDTO>

    /** The next page of categories, by its link. */
    @GET
    suspend fun getCategories(@Url url: String?): PagedCollection<CategoryDTO>

    @GET("organisations")
    suspend fun searchOrganisations(
        @Query("query") query: String?,
        @Query("per_page") perPage: Int,
    ): PagedCollection<OrganisationDTO>

    /** The next page of organisations, by its link. */
    @GET
    suspend fun getOrganisations(@Url url: String?): PagedCollection<OrganisationDTO>
}
