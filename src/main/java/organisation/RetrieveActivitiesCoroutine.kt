package organisation

import androidx.lifecycle.viewModelScope
import app.activity.mapper.ActivityMappers
import app.listeners2.collectPaged
import kotlinx.coroutines.launch
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailViewModel

// Load activities
fun retrieveActivities(
    viewModel: OrganisationDetailViewModel,
    organisationId: Int
) = viewModel.run {
    // Launched in viewModelScope, so it is cancelled when the view model is cleared.
    viewModelScope.launch {
        // Requests pages of 5 activities filtered to this one organisation; on success,
        // locationsState is replaced with the mapped items.
        activityRepository.getActivities(
            perPage = 5,
            filter = ActivityFilterQuery(
                organizations = listOf(organisationId)
            ),
            null
        ).collectPaged(
            onSucceeded = {
                locationsState.value = it.items.map(ActivityMappers::toItem)
            }
        )
    }
}
