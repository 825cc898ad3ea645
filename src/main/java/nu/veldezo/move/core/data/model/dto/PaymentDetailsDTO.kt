package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * Every field except cancellation_terms must be present and non-null when read.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetailsDTO(
    val id: Int,
    val profile_id: Int,
    val session_id: Int,
    val checkout_url: String,
    val subtotal_price_in_cents: Int,
    val vat: Int,
    val vat_percentage: Int,
    val transaction_fee: Int,
    val cancellation_terms: String?,
    val status: PaymentStatus,
)
