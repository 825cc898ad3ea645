/*
 * Shows notifications in a pull-to-refresh list and leaves all loading to NotificationsViewModel.
 * Refresh and paging coroutines run in the view model's scope, not the fragment's, so they keep
 * going when the view is recreated. The view model's isLoading drives the refresh spinner, its
 * notifications list goes to NotificationListObserver, and the adapter requests more items through
 * retrieveNextPage.
 */
package nu.veldezo.move.core.feature.notifications

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.recycler.VerticalSpacingDecoration
import com.google.android.material.color.MaterialColors.getColor as resolveColorAttr
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import kotlinx.coroutines.launch
import nu.veldezo.move.blijvansport.R
import app.binding.FragmentNotificationsBinding
import notifications.NotificationListObserver
import notifications.NotificationsAdapter
import notifications.loadNotifications
import notifications.retrievePageCoroutine
import app.activity.model.Notification2 as Notification
import quanebex.viewBinding

@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(R.layout.fragment_notifications) {

    /**
     * The block passed to viewBinding clears the recycler's adapter, because the adapter is a
     * fragment field that outlives any one view.
     */
    val binding by viewBinding(FragmentNotificationsBinding::bind) { recycler.adapter = null }
    val viewModel: NotificationsViewModel by viewModels()
    private val navController by lazyNavController()

    /**
     * Created once per fragment and set on each new recycler, holding retrieveNextPage as its
     * page-request callback.
     */
    val adapter = NotificationsAdapter(::retrieveNextPage)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        // Configure the swipe refresh
        val color = resolveColorAttr(requireContext(), R.attr.colorSurface, Color.BLACK)
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(color)
        binding.swipeRefresh.setColorSchemeColors(resolveColorAttr(requireContext(), R.attr.colorPrimary, Color.BLACK))
        binding.swipeRefresh.setOnRefreshListener {
            // Launched in viewModelScope so the reload can finish even if the view goes away
            // mid-refresh.
            viewModel.viewModelScope.launch { viewModel.loadNotifications() }
        }

        binding.recycler.addItemDecoration(VerticalSpacingDecoration(R.dimen.spacing_general))
        binding.recycler.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so they
        // don't reach a dead binding.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        viewModel.notifications.observe(viewLifecycleOwner, NotificationListObserver(this))
    }

    private fun retrieveNextPage() {
        // A null nextPageUrl means there is no page to fetch, so the adapter's request is dropped;
        // the view model starts it as null.
        val url = viewModel.nextPageUrl ?: return
        viewModel.viewModelScope.launch { viewModel.retrievePageCoroutine(url) }
    }

    /**
     * The adapter's request for the next page; the fragment hands it [retrieveNextPage].
     */
    fun interface RetrieveNextPage {
        operator fun invoke()
    }

    /**
     * The adapter's item click: a notification leads nowhere.
     */
    object IgnoreNotification : (Notification) -> Unit {
        override fun invoke(notification: Notification) = Unit
    }

}
