/*
 * Holds the cached activity screen: recommended activities and categories, each null when absent,
 * under an id defaulting to 1.
 */
package app.cache

import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO

@ConsistentCopyVisibility
data class ActivityScreenCacheEntity internal constructor(
    val id: Int = 1,
    val recommendedActivities: List<ListedActivityDTO>? = null,
    val categories: List<CategoryDTO>? = null,
)
