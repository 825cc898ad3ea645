/*
 * Wraps one required PaymentStatus under the JSON key status.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentStatusDTO(
    val status: PaymentStatus,
)
