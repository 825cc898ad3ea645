package api

import nu.veldezo.move.core.data.model.dto.PaymentDetailsDTO
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/** Payment of a paid session through an external checkout page. */
interface PaymentApi {

    /**
     * Opens (or returns) the user's order for session [id]; body {"redirect_url": String}, where
     * the checkout page sends the user back to. The answer holds the checkout URL and the prices.
     */
    @Enveloped
    @POST("sessions/{id}/payment")
    suspend fun requestPaymentDetails(
        @Path("id") id: Int,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): PaymentDetailsDTO

    /** Body {"notes": String?}: the notes for the subscription the order pays for. */
    @Enveloped
    @PATCH("orders/{id}")
    suspend fun updateOrder(
        @Path("id") orderId: Int,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): PaymentDetailsDTO
}
