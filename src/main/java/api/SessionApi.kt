package api

import nu.veldezo.move.core.data.model.dto.PaymentStatusDTO
import nu.veldezo.move.core.data.model.dto.SessionDTO
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sessions of an activity and the signed-in user's subscription to them. The subscription calls
 * need the SportID bearer token and answer with the updated session.
 */
interface SessionApi {

    @Enveloped
    @GET("sessions/{id}")
    suspend fun getSession(@Path("id") sessionId: Int): SessionDTO

    /** Subscribes the user; body {"notes": String}. */
    @Enveloped
    @POST("sessions/{id}/subscription")
    suspend fun updateSession(
        @Path("id") sessionId: Int,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): SessionDTO

    @Enveloped
    @FormUrlEncoded
    @PATCH("sessions/{id}/subscription")
    suspend fun updateSessionNotes(@Path("id") sessionId: Int, @Field("notes") notes: String): SessionDTO

    @Enveloped
    @DELETE("sessions/{id}/subscription")
    suspend fun unSubscribe(@Path("id") sessionId: Int): SessionDTO

    /** Ends the subscription, as [unSubscribe]. */
    @Enveloped
    @DELETE("sessions/{id}/subscription")
    suspend fun stopSession(@Path("id") sessionId: Int): SessionDTO

    /** Ends the subscription, as [unSubscribe]. */
    @Enveloped
    @DELETE("sessions/{id}/subscription")
    suspend fun deleteSession(@Path("id") sessionId: Int): SessionDTO

    /** The status of the user's payment for the session ("open" until it is paid). */
    @Enveloped
    @GET("sessions/{id}/payment")
    suspend fun getPaymentStatus(@Path("id") sessionId: Int): PaymentStatusDTO
}
