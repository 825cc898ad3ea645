/*
 * Launches, inside the view model's scope, a collection of the organisation repository's result
 * for one id, calling collectSingle with no callbacks.
 */
package organisation

import androidx.lifecycle.viewModelScope
import app.listeners2.collectResult as collectSingle
import kotlinx.coroutines.launch
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailViewModel

// Load organisation
fun retrieveOrganisation(
    viewModel: OrganisationDetailViewModel,
    organisationId: Int
) = viewModel.run {
    viewModelScope.launch {
        organisationRepository.getOrganisation(organisationId).collectSingle()
    }
}
