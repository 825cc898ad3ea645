/*
 * Requests the categories and passes only their loading states to isLoading.
 */
package activities

import app.listeners2.collectResult as execute
import nu.veldezo.move.core.feature.activities.ActivitiesViewModel

suspend fun ActivitiesViewModel.retrieveCategories() {
    categoryRepository.getCategories().execute({ isLoading.emit(it) })
}
