package api

import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.shared.data.network.Enveloped
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The signed-in user's Move profile. Every call needs the SportID bearer token (401 without it);
 * while the user has no profile yet, the calls other than [createProfile] answer 403.
 */
interface ProfileApi {

    @Enveloped
    @GET("profile")
    suspend fun retrieveProfile(): ProfileDTO

    /** Body: {"newsletter": Boolean}. */
    @Enveloped
    @POST("profile")
    suspend fun createProfile(@Body body: Map<String, @JvmSuppressWildcards Any?>): ProfileDTO

    @DELETE("profile")
    suspend fun deleteProfile()

    /** Sends only the given fields (first_name, email, date_of_birth "yyyy-MM-dd", new_password, ...). */
    @Enveloped
    @PATCH("profile")
    suspend fun updateProfile(@Body body: Map<String, @JvmSuppressWildcards Any?>): ProfileDTO

    /** Body: location, training_type, group_size, personality and sports. */
    @Enveloped
    @PUT("profile/preferences")
    suspend fun updatePreferences(@Body body: Map<String, @JvmSuppressWildcards Any?>): ProfileDTO

    @Enveloped
    @FormUrlEncoded
    @PUT("profile/notifications")
    suspend fun updateNotifications(@Field("newsletter") newsletter: Boolean): ProfileDTO

    /** The image bytes as the request body. */
    @Enveloped
    @PUT("profile/avatar")
    suspend fun updateAvatar(@Body image: RequestBody): ProfileDTO

    @Enveloped
    @DELETE("profile/avatar")
    suspend fun deleteAvatar(): ProfileDTO
}
