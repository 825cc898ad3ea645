package nu.veldezo.shared.data.network

import com.squareup.moshi.JsonQualifier

/** Marks a response whose data comes wrapped in a {"data": …} envelope. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class Enveloped
