/*
 * Fetches categories in pages: the first page by its size, and later pages by link.
 */
package api

import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** Activity categories, in their display order. */
interface CategoriesApi {

    @GET("categories")
    suspend fun retrieveCategories(@Query("per_page") limit: Int): PagedCollection<CategoryDTO>

    @GET
    suspend fun retrieveCategoryPage(@Url url: String): PagedCollection<CategoryDTO>
}
