package model

import nu.veldezo.move.core.data.model.dto.PaymentStatus

/** An order's price breakdown as the subscription screen shows it (amounts formatted). */
data class PaymentDetails(
    val id: Int,
    val checkoutUrl: String,
    val subtotal: String,
    val vat: String,
    val vatPercentage: String,
    val transactionFee: String,
    val total: String,
    val cancellationTerms: String?,
    val status: PaymentStatus,
)
