/*
 * Pairs a saveable filter with its integer key; copy stays internal like the constructor.
 */
package app.cache

import nu.veldezo.move.core.data.model.dto.SaveableFilter

@ConsistentCopyVisibility
data class FilterEntity internal constructor(
    val filterKey: Int,
    val filter: SaveableFilter,
)
