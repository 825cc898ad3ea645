package api

import nu.veldezo.move.core.data.model.dto.VersioningInfoDTO
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET

/** The lowest app version the API still serves (android_version). */
interface VersionApi {

    @Enveloped
    @GET("version")
    suspend fun get(): VersioningInfoDTO
}
