/*
 * Records a website click event with the organisation name, or "unknown" when detail is unset,
 * then opens the address through openUrlInFragment.
 */
package organisation

import analytics.events.OrganisationClickWebsiteEvent
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment
import quanebex.openUrlInFragment

class OpenWebsiteFunction(
    private val fragment: OrganisationDetailFragment
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        fragment.apply {
            analytics.track(OrganisationClickWebsiteEvent(viewModel.detail.value?.name ?: "unknown"))
            openUrlInFragment(value)
        }
    }
}
