package app.categorydetail

import app.listeners2.collectResult
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.move.core.feature.category_detail.CategoryDetailViewModel
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Action that loads the first page of activities for the category
 * of interest.
 *
 * Each [PagedCollection] received is handed to the view model's
 * processPage.
 */
class RetrieveActivitiesAction(
    private val model: CategoryDetailViewModel
) {

    /**
     * Asks for five activities per page, filtered to this one category, and passes true to
     * processPage where NextPageLoader passes false.
     */
    suspend fun retrieve() {
        // No failure handler is given, so only successful results reach processPage.
        model.activityRepository.getActivities(
            5,
            ActivityFilterQuery(
                categories = listOf(model.categoryId)
            ),
            null
        ).collectResult(
            onSuccess = { page ->
                model.updateActivities(page, true)
            }
        )
    }
}
