/*
 * Starts loading, inside the view model's scope, the activities that belong to one organisation.
 * On success each returned item is mapped to a listed activity and written to locationsState. No
 * failure handler is given.
 */
package organisation

import androidx.lifecycle.viewModelScope
import mapper.toListedActivity
import app.listeners2.collectResult as collectPaged
import kotlinx.coroutines.launch
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailViewModel

// Load activities
fun retrieveActivities(
    viewModel: OrganisationDetailViewModel,
    organisationId: Int
) = viewModel.run {
    // The job is tied to viewModelScope, so it is cancelled when the view model is cleared.
    viewModelScope.launch {
        // The filter lists only this organisationId, so only that organisation's activities are
        // requested.
        activityRepository.getActivities(
            5,
            ActivityFilterQuery(
                organizations = listOf(organisationId)
            ),
            null
        ).collectPaged(
            onSuccess = {
                locationsState.value = it.items.map { dto -> dto.toListedActivity() }
            }
        )
    }
}
