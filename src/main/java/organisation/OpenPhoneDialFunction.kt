/*
 * Opens the phone dialer for an organisation's number. It records a click event with the
 * organisation name, then hands an ACTION_DIAL intent to startIntentOrNotify.
 */
package organisation

import android.content.Intent
import android.net.Uri
import analytics.events.OrganisationClickPhoneEvent
import app.listeners2.startIntentOrNotify
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment

class OpenPhoneDialFunction(
    private val fragment: OrganisationDetailFragment
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        fragment.apply {
            // With no loaded detail the event name becomes "unknown"; ACTION_DIAL only fills in
            // the number and does not place the call.
            analytics.track(OrganisationClickPhoneEvent(viewModel.detail.value?.name ?: "unknown"))
            startIntentOrNotify(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$value")
                ), R.string.general_no_app_found
            )
        }
    }
}
