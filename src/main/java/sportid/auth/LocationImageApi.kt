package sportid.auth

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.Location
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Uploads the image of a location as a single `image` part.
 * The response data comes wrapped in a {"data": …} envelope.
 */
interface LocationImageApi {
    /**
     * The quoted part name adds filename="image.jpg" to the Content-Disposition header. locationId
     * fills the {id} path segment.
     */
    @Multipart
    @POST("v1/locations/{id}/update")
    @Enveloped
    suspend fun uploadLocationImage(
        @Path("id") locationId: Long,
        @Part("image\"; filename=\"image.jpg\"") body: RequestBody,
    ): Location
}
