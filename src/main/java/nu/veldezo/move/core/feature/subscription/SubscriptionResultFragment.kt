package nu.veldezo.move.core.feature.subscription

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.fragment.app.viewModels
import ad.x
import dagger.hilt.android.AndroidEntryPoint
import app.activity.model.DetailActivity
import app.activity.model.DetailSession
import app.listeners.ViewClickListener
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentSubscriptionResultBinding
import subscription.IndexedClickListener
import subscription.SubscriptionResultLoadingObserver
import subscription.SubscriptionResultUrlOpener
import util.OnboardingPagerAdapter
import quanebex.viewBinding

@AndroidEntryPoint
class SubscriptionResultFragment : Hilt_SubscriptionResultFragment(R.layout.fragment_subscription_result) {

    private val binding by viewBinding(FragmentSubscriptionResultBinding::bind)

    private val viewModel by viewModels<SubscriptionResultViewModel>()

    private val helper = OnboardingPagerAdapter.lazyFor(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(ViewClickListener(24, this))
        binding.cancelButton.setOnClickListener(IndexedClickListener(0, this))
        // Observers are tied to viewLifecycleOwner so they detach when the view is destroyed and
        // are not stacked when it is recreated.
        viewModel.isProcessing.observe(
            viewLifecycleOwner,
            SubscriptionResultLoadingObserver(self = this)
        )
        viewModel.viewState.observe(viewLifecycleOwner, SubscriptionResultRenderer(self = this))
        viewModel.externalUrlEvent.observe(
            viewLifecycleOwner,
            SubscriptionResultUrlOpener(self = this)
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
            // ACTION_INSERT only opens the calendar app's editor prefilled; the user still saves
            // the event, so no calendar permission is needed.
            val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            intent.putExtra(CalendarContract.Events.TITLE, activity.name)
            // Without a location or address the event location extra is left out, so the calendar
            // editor opens with that field empty.
            activity.location?.address?.let {
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, it.fullAddress)
            }

            // The calendar app reads the begin and end extras as epoch milliseconds.
            intent.putExtra(
                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                x.w(detailSession.start)
            )
            intent.putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                x.w(detailSession.end)
            )
            OnboardingPagerAdapter.startActivitySafely(fragment, intent, R.string.session_subscribe_no_calendar_app)
        }
    }
}
