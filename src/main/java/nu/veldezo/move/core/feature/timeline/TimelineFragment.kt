/*
 * Hosts the timeline screen. The layout id goes to the Hilt-generated base class. The view
 * binding, the ViewModel and the navigation controller are all obtained through lazy delegates.
 */
package nu.veldezo.move.core.feature.timeline

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentTimelineBinding
import quanebex.viewBinding

@AndroidEntryPoint
class TimelineFragment : Hilt_TimelineFragment(R.layout.fragment_timeline) {
    private val binding by viewBinding(FragmentTimelineBinding::bind)

    /**
     * viewModels scopes the ViewModel to this fragment, so it survives configuration changes.
     */
    private val viewModel by viewModels<TimelineViewModel>()

    private val fragmentLazy = lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
