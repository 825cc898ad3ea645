/*
 * Builds the activity detail screen: it wires toolbar navigation and chip animations, then passes
 * activityInfo from the view model to ActivityDetailBindingUpdater. Map work goes through a lazily
 * built DetailScreenMapDelegate. activitySummary is observed only once that delegate's init block
 * runs. The binding's cleanup callback clears the delegate's map and drops it.
 */
package nu.veldezo.move.core.feature.activity_detail

import analytics.events.AnalyticsSink
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.activitydetail.ActivityDetailBindingUpdater
import app.activitydetail.LocationMapVisibilityHandler
import databinding.FragmentActivityDetailBinding
import javax.inject.Inject
import app.auth.DetailScreenMapDelegate
import navigation.lazyNavController as activitynavController
import nu.veldezo.move.blijvansport.R
import quanebex.viewBinding

class ActivityDetailFragment : Hilt_ActivityDetailFragment(R.layout.fragment_activity_detail) {

    private val binding by viewBinding(FragmentActivityDetailBinding::bind) { fragmentHost.map?.clear(); fragmentHost.map = null }
    val viewModel: ActivityDetailViewModel by viewModels()
    val navController by activitynavController()

    /**
     * Lazy because it reads binding.location.mapFragment.id, which exists only once the view is
     * bound; its first use is in onViewCreated.
     */
    val fragmentHost: DetailScreenMapDelegate by lazy {
        DetailScreenMapDelegate(
            this,
            binding.location.mapFragment.id,
            ActivityMapClickListener(this),
        )
    }

    @Inject
    lateinit var analytics: AnalyticsSink

    /**
     * Gives outside code access to the binding, since the binding property itself is private.
     */
    fun requireBinding() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.appBar.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }
        // Animate chip changes without animating the parent hierarchy
        binding.appBar.chipGroup.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }

        viewModel.activityInfo.observe(viewLifecycleOwner, ActivityDetailBindingUpdater(this))

        fragmentHost.init {
            // This is registered inside the init callback, so LocationMapVisibilityHandler gets
            // summary updates only after fragmentHost runs that callback.
            viewModel.activitySummary.observe(viewLifecycleOwner, LocationMapVisibilityHandler(this))
        }

    }

}
