/*
 * Builds the location detail screen. It hides the location's header, address and notes views,
 * lists the location's activities, and embeds a map through DetailScreenMapDelegate. Each LiveData
 * stream from the view model gets its own observer or binder object, and each of those receives
 * this fragment. The organisation marker observer is registered only inside the callback passed to
 * mapController.init, so it starts after the delegate's setup. Choosing an activity navigates by
 * id, and MapPositionListener opens navigation to a map position.
 */
package nu.veldezo.move.core.feature.location_detail

import app.activities.adapter.ActivitiesAdapter as EmptyStateWithHitsAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.recycler.EdgeSpacingDecoration
import app.main2.ActionToActivityDetail
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory as ViewModelAssistedFactoryAccessor
import javax.inject.Inject
import app.locationdetail.ActivitiesObserver
import app.locationdetail.LocationDetailInfoBinder
import app.locationdetail.LocationDetailLocationObserver
import app.locationdetail.OpeningHoursButtonVisibility
import app.locationdetail.OrganisationBinder
import app.auth.DetailScreenMapDelegate
import navigation.lazyNavController as navController
import app.listeners2.navigateSafe as navigateTo
import nu.veldezo.move.blijvansport.R
import app.activity.model.ListedActivity
import nu.veldezo.move.core.databinding.FragmentLocationDetailBinding
import nu.veldezo.move.core.feature.general.EmptyStateConfig
import quanebex.viewBinding

@AndroidEntryPoint(Fragment::class)
class LocationDetailFragment : Hilt_LocationDetailFragment(R.layout.fragment_location_detail) {

    @Inject
    lateinit var viewModelFactory: ViewModelAssistedFactoryAccessor

    /**
     * This is a property of the fragment, not the view, so it keeps the same adapter across view
     * recreation. Its item callback routes to showActivityDetail.
     */
    val emptyStateAdapter = EmptyStateWithHitsAdapter(::showActivityDetail, emptyStateConfig = EmptyStateConfig.HORIZONTAL)

    /**
     * The block passed here detaches the adapter from the recycler view, clears the map and drops
     * the delegate's reference to it.
     */
    val binding: FragmentLocationDetailBinding by viewBinding(FragmentLocationDetailBinding::bind) {
        activities.recyclerView.adapter = null

        // Clear out map internals
        mapController.map?.clear()
        // Nulling the map after clear() means a later map?.clear() does nothing instead of
        // touching a cleared map.
        mapController.map = null
    }

    val viewModel: LocationDetailViewModel by viewModels()

    val navigator by navController()

    // Map
    val mapController by lazy {
        // Lazy, so the delegate is first built in onViewCreated, when binding and the map
        // container id exist.
        DetailScreenMapDelegate(this, binding.location.mapContainer.id, MapPositionListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setNavigationOnClickListener { navigator.navigateUp() }

            // Hide location specific views
            location.apply {
                locationHeader.isVisible = false
                locationAddress.isVisible = false
                locationNotes.isVisible = false
            }

            // Activities
            activities.recyclerView.apply {
                adapter = emptyStateAdapter
                addItemDecoration(EdgeSpacingDecoration(R.dimen.spacing_general, true))
            }
        }

        // Observers
        viewModel.locationState.observe(viewLifecycleOwner, LocationDetailInfoBinder(this))
        viewModel.activitiesState.observe(viewLifecycleOwner, OrganisationBinder(this))
        viewModel.openingHoursState.observe(viewLifecycleOwner, OpeningHoursButtonVisibility(this))
        viewModel.activities.observe(viewLifecycleOwner, ActivitiesObserver(this))

        // Map
        mapController.init {
            // The other observers start immediately, but this one waits until the init callback
            // runs.
            viewModel.organisationState.observe(viewLifecycleOwner, LocationDetailLocationObserver(this))
        }
    }

    private fun showActivityDetail(item: ListedActivity) {
        // Only the activity id is passed to the detail destination.
        navigator.navigateTo(ActionToActivityDetail(item.id))
    }
}
