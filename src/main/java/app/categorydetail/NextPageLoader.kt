package app.categorydetail

import app.listeners2.collectResult
import nu.veldezo.move.core.feature.category_detail.CategoryDetailViewModel
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Loader for additional pages of activities associated with the
 * selected category.
 *
 * Each [PagedCollection] received is handed to the view model's
 * processPage.
 */
class NextPageLoader(
    private val model: CategoryDetailViewModel,
    private val page: String
) {

    /**
     * page is used as the request URL as given. Results go to processPage with false, unlike the
     * first load.
     */
    suspend fun load() {
        model.activityRepository.searchActivities(
            url = page
        ).collectResult(
            onSuccess = { resp ->
                model.updateActivities(resp, false)
            }
        )
    }
}
