/*
 * Fetches the category page at the given URL through the view model's repository and, on success,
 * stores that page's next-page value in categoryId; a null page stores null.
 */
package categories2

import app.listeners2.collectResult
import nu.veldezo.move.core.feature.categories.CategoriesViewModel

class RetrieveNextPageCoroutine(
    private val viewModel: CategoriesViewModel,
    private val nextPageUrl: String
) {

    suspend operator fun invoke() {
        viewModel.categoryRepository
            .retrieveCategoryPage(nextPageUrl)
            .collectResult(onSuccess = { pagedCollection ->
                viewModel.categoryId = pagedCollection?.nextPage()
            })
    }
}
