/*
 * Lists checkout states with their JSON spellings; Unknown has no @Json name, so Moshi matches it
 * by its constant name, and isSuccess is true only for Paid and Complete.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.Json

/**
 * Status of a Payment checkout process
 */
enum class PaymentStatus {
    @Json(name = "complete")
    Complete,

    @Json(name = "open")
    Open,

    @Json(name = "paid")
    Paid,

    @Json(name = "failed")
    Failed,

    @Json(name = "canceled")
    Cancelled,

    @Json(name = "expired")
    Expired,

    @Json(name = "external")
    External,

    Unknown
    ;

    val isSuccess: Boolean
        get() {
            return when (this) {
                Paid, Complete -> true
                else -> false
            }
        }
}
