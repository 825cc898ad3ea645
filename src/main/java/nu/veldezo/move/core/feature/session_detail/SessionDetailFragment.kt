/*
 * Shows a session's details: onViewCreated hides the app bar chip row, sends toolbar navigation
 * up, and feeds the view model's loading and view state to observers bound to this fragment. A map
 * delegate is created lazily in the binding's map container, and the activity is observed only
 * from the block handed to its init. When the binding is torn down, the map is cleared and
 * detached.
 */
package nu.veldezo.move.core.feature.session_detail

import analytics.events.AnalyticsSink
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.auth.DetailScreenMapDelegate
import app.auth.MapHost
import navigation.lazyNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentSessionDetailBinding
import app.sessiondetail.FooterVisibilityObserver
import app.sessiondetail.SessionLocationObserver
import quanebex.viewBinding

@AndroidEntryPoint
class SessionDetailFragment :
    Hilt_SessionDetailFragment(R.layout.fragment_session_detail) {

    @Inject
    internal lateinit var analyticsSink: AnalyticsSink

    @Inject
    internal lateinit var dialogHelper: MapHost

    // Releases the map once the view binding is torn down
    val binding by viewBinding(FragmentSessionDetailBinding::bind) {
        mapFragment.map?.clear()
        mapFragment.map = null
    }

    private val viewModel: SessionDetailViewModel by viewModels()

    val navigator by lazyNavController()
    /**
     * Lazy creation reads binding, so the first access must happen while the view exists, as it
     * does in onViewCreated.
     */
    val mapFragment: DetailScreenMapDelegate by lazy {
        DetailScreenMapDelegate(
            fragment = this,
            containerViewId = binding.location.mapContainer.id,
            onClick = LocationClickHandler(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.appBar.chipScrollView.isGone = true
        binding.appBar.toolbar.setNavigationOnClickListener { navigator.navigateUp() }

        // Both observers use viewLifecycleOwner, so they stop with the view rather than with the
        // fragment.
        viewModel.isLoadingState.observe(viewLifecycleOwner, FooterVisibilityObserver(this))
        viewModel.viewState.observe(viewLifecycleOwner, SessionDetailRenderer(this))

        mapFragment.init {
            viewModel.activity.observe(viewLifecycleOwner, SessionLocationObserver(this))
        }
    }
}
