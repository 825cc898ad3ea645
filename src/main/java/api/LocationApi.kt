package api

import nu.veldezo.move.core.data.model.dto.LocationDTO
import nu.veldezo.move.core.data.model.dto.MarkerLocationDTO
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path

/** Locations where activities take place. */
interface LocationApi {

    @Enveloped
    @GET("locations/{id}")
    suspend fun getLocation(@Path("id") locationId: Int): LocationDTO

    /** One map marker per location that has activities. */
    @Enveloped
    @GET("locations/markers")
    suspend fun getAllMarkers(): List<MarkerLocationDTO>
}
