/*
 * Shows the result of a subscription flow: the view wires its toolbar and cancel clicks to
 * listeners that hold this fragment, then hands three view-model LiveData streams (processing
 * flag, view state, external URL events) to observers that update the screen. All three observers
 * receive this fragment, so they can reach the binding and view model. The companion builds a
 * calendar insert intent from an activity and session.
 */
package nu.veldezo.move.core.feature.subscription

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.fragment.app.viewModels
import app.listeners2.startIntentOrNotify
import dagger.hilt.android.AndroidEntryPoint
import app.activity.model.DetailActivity
import app.activity.model.DetailSession
import app.listeners.ViewClickListener
import app.time.toMillis
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentSubscriptionResultBinding
import subscription.IndexedClickListener
import subscription.SubscriptionResultLoadingObserver
import subscription.SubscriptionResultUrlOpener
import navigation.lazyNavController
import quanebex.viewBinding

@AndroidEntryPoint
class SubscriptionResultFragment : Hilt_SubscriptionResultFragment(R.layout.fragment_subscription_result) {

    val binding by viewBinding(FragmentSubscriptionResultBinding::bind)

    private val viewModel by viewModels<SubscriptionResultViewModel>()

    val helper = lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(ViewClickListener(24, this))
        binding.cancelButton.setOnClickListener(IndexedClickListener(0, this))
        // Observers are tied to viewLifecycleOwner, not the fragment, so they detach when the view
        // is destroyed and are registered again each time onViewCreated runs.
        viewModel.isProcessing.observe(
            viewLifecycleOwner,
            SubscriptionResultLoadingObserver(fragment = this)
        )
        viewModel.viewState.observe(viewLifecycleOwner, SubscriptionResultRenderer(fragment = this))
        viewModel.externalUrlEvent.observe(
            viewLifecycleOwner,
            SubscriptionResultUrlOpener(fragment = this)
        )
    }

    companion object {

        // Opens the calendar app with a new event prefilled from the activity and session.
        @JvmStatic
        fun openCalendarEvent(
            fragment: SubscriptionResultFragment,
            activity: DetailActivity,
            detailSession: DetailSession
        ) {
            val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            intent.putExtra(CalendarContract.Events.TITLE, activity.name)
            // The location extra is only added when both location and address are non-null;
            // otherwise the event is inserted without a location.
            activity.location?.address?.let {
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, it.fullAddress)
            }

            // The begin and end times are sent as epoch milliseconds, the format these calendar
            // extras use.
            intent.putExtra(
                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                detailSession.start.toMillis()
            )
            intent.putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                detailSession.end.toMillis()
            )
            // The no-calendar-app message resource is passed along with the intent.
            fragment.startIntentOrNotify(intent, R.string.session_subscribe_no_calendar_app)
        }
    }
}
