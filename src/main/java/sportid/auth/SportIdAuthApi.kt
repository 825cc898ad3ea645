/*
 * Retrofit turns each method into a POST whose body is an untyped map serialised by the configured
 * converter. Login, register and logout exist under both v1 and v2 paths, and three methods share
 * v1/user/update. Suspend methods that return a bare model throw HttpException on a non-2xx
 * status, while those returning Response leave the status check to the caller.
 */
package sportid.auth

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit API for the SportID auth, token and user endpoints.
 * Calls marked with @Enveloped receive their data wrapped in a {"data": …} envelope.
 */
interface SportIdAuthApi {
    @POST("v2/auth/login")
    suspend fun loginV2(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): UserToken

    @POST("v2/auth/register")
    suspend fun registerV2(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): UserToken

    @POST("v2/auth/logout")
    suspend fun logoutV2(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    )

    @POST("v1/auth/login")
    suspend fun loginV1(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): UserToken

    @POST("v1/auth/register")
    suspend fun registerV1(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): UserToken

    @POST("v1/auth/logout")
    suspend fun logoutV1(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    )

    @POST("v1/forgot-password/request")
    suspend fun requestPasswordReset(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    )

    @POST("v2/auth/email/resend")
    @Enveloped
    suspend fun resendVerificationEmail(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): User

    /**
     * Returns a Call instead of suspending so SportIdAuthenticator.doRefresh can execute it
     * synchronously on OkHttp's authenticator thread, where no coroutine is running.
     */
    @POST("v1/token/refresh")
    fun refreshToken(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Call<UserToken>

    @POST("v1/user/update")
    @Enveloped
    suspend fun updateUser(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): User

    /**
     * Same endpoint as updateUser, but the Response wrapper lets callers read the status and error
     * body instead of catching HttpException.
     */
    @POST("v1/user/update")
    @Enveloped
    suspend fun updateUserEnvelope(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<User>

    /**
     * The escaped quotes in the part name close the name and append filename="avatar.jpg" to the
     * Content-Disposition header.
     */
    @Multipart
    @POST("v1/user/update")
    @Enveloped
    suspend fun uploadAvatar(
        @Part("avatar\"; filename=\"avatar.jpg\"") body: RequestBody,
    ): Response<User>
}
