/*
 * Loads every sport in a single request.
 */
package api

import nu.veldezo.move.core.data.model.dto.SportDTO
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET

/** All sports, not paged. */
interface SportApi {

    /**
     * Returns a plain list rather than a PagedCollection, so there are no later pages.
     */
    @Enveloped
    @GET("sports")
    suspend fun getSports(): List<SportDTO>
}
