package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * Every field except cancellationTerms must be present and non-null when read.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetailsDTO(
    val id: Int,
    val profileId: Int,
    val sessionId: Int,
    val checkoutUrl: String,
    val subtotalPriceInCents: Int,
    val vat: Int,
    val vatPercentage: Int,
    val transactionFee: Int,
    val cancellationTerms: String?,
    val status: PaymentStatus,
)
