package app.data.repository

import app.data.repository2.MappedCategoryFlow
import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.e_2
import nu.veldezo.move.core.data.model.dto.CategoryDTO

interface CategoryRepository {

    /**
     * Both element types are nullable, so null can be emitted as well as an empty list.
     */
    fun observeCategory(categoryId: Int): e_2<CategoryDTO?>

    fun observeCategories(): e_2<List<CategoryDTO>?>
    fun searchCategories(text: String): c0_2
    fun getCategoryFilters(): MappedCategoryFlow

    fun getCategoryList(): c0_2
    fun getCategoryDetails(categoryId: Int): c0_2
}
