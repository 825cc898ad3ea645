/*
 * Pairs a value with the FilterKeys key that identifies it.
 */
package app.filter.model

import nu.veldezo.move.core.feature.filter_activities.FilterKeys

interface KeyedValue<out T> {
    val key: FilterKeys
    val value: T
}
