/*
 * Opens a mail app for an organisation's email address. It first records a click event named after
 * the loaded organisation, then hands a mailto intent to startIntentOrNotify.
 */
package organisation

import android.content.Intent
import android.net.Uri
import analytics.events.OrganisationClickEmailEvent
import app.listeners2.startIntentOrNotify
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment

class OpenEmailFunction(
    private val fragment: OrganisationDetailFragment
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        fragment.apply {
            // When detail has no value yet, the name falls back to "unknown", so the event is
            // still tracked.
            analytics.track(OrganisationClickEmailEvent(viewModel.detail.value?.name ?: "unknown"))
            startIntentOrNotify(
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:$value")
                ), R.string.general_no_app_found
            )
        }
    }
}
