/*
 * Orders categories ascending by their order value, counting a null order as 0, so null sorts
 * before 1.
 */
package app.data.repository2

import kotlin.jvm.internal.Intrinsics as DifficultyMapper
import nu.veldezo.move.core.data.model.dto.CategoryDTO

class CategoryOrderComparator : Comparator<CategoryDTO> {
    override fun compare(o1: CategoryDTO, o2: CategoryDTO): Int =
        DifficultyMapper.compare(o1.order ?: 0, o2.order ?: 0)
}
