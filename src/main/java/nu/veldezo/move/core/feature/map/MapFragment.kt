/*
 * Shows activity locations on a Google map with a horizontal list of activities beneath it.
 * onCreate builds the map options, reuses or adds a SupportMapFragment and passes it to setupMap
 * together with MapDelegate, whose listener forwards tapped markers to MapViewModel. onViewCreated
 * wires the list and observes loading and locations against the view lifecycle, while filters is
 * observed against the fragment itself. Location permission is checked once in onCreate and is
 * requested only inside the setupMap callback, when neither fine nor coarse access was granted.
 */
package nu.veldezo.move.core.feature.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.activities.adapter.ActivitiesAdapter
import app.activity.model.ListedActivity
import androidx.recyclerview.widget.LinearSnapHelper as RecyclerViewAttacher
import app.main2.ActionToActivityDetail
import app.main2.ActionToOrganisationDetail
import app.map.ActivitiesListObserver
import app.map.ActivitiesLoadingObserver
import app.map.setupMap
import app.map.MarkerClusterUpdater
import app.map.retrieveNextPage
import app.map.setSelectedLocation
import app.ui.recycler.EdgeSpacingDecoration
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import app.listeners2.navigateSafe as navigateTo
import kotlinx.coroutines.launch
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentMapBinding
import nu.veldezo.move.core.feature.general.EmptyStateConfig
import nu.veldezo.move.core.feature.main.MainViewModel
import quanebex.viewBinding

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment(R.layout.fragment_map) {

    /**
     * The block passed to viewBinding detaches the adapter from rvActivities; the adapter is a
     * fragment field shared by every view, and onViewCreated attaches it again.
     */
    val binding by viewBinding(FragmentMapBinding::bind) {
        rvActivities.adapter = null
    }

    private val mainViewModel by activityViewModels<MainViewModel>()
    val mapViewModel by viewModels<MapViewModel>()

    private val navController by lazyNavController()
    val adapter = ActivitiesAdapter(
        onItemClick = ::showActivityDetail,
        onLoadNext = {
            mapViewModel.apply {
                // Without a next page token there is nothing to page, so reaching the end of the
                // list does nothing.
                nextPageToken?.let { next ->
                    viewModelScope.launch {
                        retrieveNextPage(next)
                    }
                }
            }
        },
        emptyStateConfig = EmptyStateConfig.HORIZONTAL
    )

    /**
     * Built during construction so that MapDelegate's init registers it on the fragment lifecycle
     * before onCreate. A tapped location is stored through setSelectedLocation; when it has no
     * activities but an organisationId, the listener also opens that organisation's detail screen
     * without waiting for the launched coroutine.
     */
    val mapDelegate = MapDelegate(
        fragment = this,
        locationListener = { l ->
            mapViewModel.apply {
                viewModelScope.launch {
                    setSelectedLocation(l)
                }
                if (l.activityAmount == 0 && l.organisationId != null) {
                    navController.navigateTo(
                        ActionToOrganisationDetail(l.organisationId)
                    )
                }
            }
        }
    )

    /**
     * Registered as a field initializer because the Activity Result API only accepts registration
     * before the fragment is started. Either grant turns on the my-location layer; the safe call
     * skips this while mapView is null.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), { results ->
            when {
                results.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    mapDelegate.mapView?.isMyLocationEnabled = true
                }

                results.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    mapDelegate.mapView?.isMyLocationEnabled = true
                }

                else -> {}
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val permissionCheckFineLocation = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)

        val permissionCheckCoarseLocation = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)

        val hasLocationPermission = permissionCheckFineLocation == PackageManager.PERMISSION_GRANTED ||
                permissionCheckCoarseLocation == PackageManager.PERMISSION_GRANTED

        // A camera position stored under "camera_position" in MainViewModel's saved state wins;
        // otherwise the camera centres on the midpoint of bounds at zoom 5 with no tilt or
        // bearing.
        val persistedCameraPosition =
            mainViewModel.savedStateHandle.get<CameraPosition>("camera_position")

        val bounds = mainViewModel.bounds
        val finalCameraPosition =
            persistedCameraPosition
                ?: bounds.run {
                    val latEnd = (this.southwest.latitude + this.northeast.latitude) / 2.0

                    // When the bounds cross the antimeridian the east edge is lifted by 360 so the
                    // average falls between the edges: southwest 170 and northeast -170 give (190
                    // + 170) / 2 = 180, which LatLng wraps to -180.
                    val lngSide1 =
                        if (this.southwest.longitude <= this.northeast.longitude) this.northeast.longitude else this.northeast.longitude + 360.0
                    val lngSide2 = this.southwest.longitude

                    val lngEnd = (lngSide1 + lngSide2) / 2.0

                    CameraPosition(LatLng(latEnd, lngEnd), 5f, 0f, 0f)
                }

        GoogleMapOptions().apply {
            mapToolbarEnabled(false)
            compassEnabled(false)
            camera(finalCameraPosition)
        }.run {
            (childFragmentManager.findFragmentById(mapDelegate.mapContainerId) as? SupportMapFragment
                ?: SupportMapFragment.newInstance(this).also {
                    childFragmentManager.beginTransaction().add(
                        mapDelegate.mapContainerId,
                        it
                    ).commit()
                }).also {
                lifecycleScope.launch {
                    it.setupMap(
                        delegate = mapDelegate,
                        showMyLocation = hasLocationPermission,
                        selectedCameraPosition = persistedCameraPosition,
                        activityBounds = bounds
                    ) {
                        // hasLocationPermission was captured in onCreate, so a grant made through
                        // this request reaches the map only through permissionRequest's callback.
                        if (!hasLocationPermission) {
                            permissionRequest.launch(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            )
                        }
                        // Tied to the fragment lifecycle, so the observer outlives each view and
                        // only receives updates while the fragment is started.
                        mapViewModel.filters.observe(
                            this@MapFragment,
                            Observer(MarkerClusterUpdater(this@MapFragment))

                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }


        binding.rvActivities.apply {
            // LinearSnapHelper makes the horizontal list settle with the nearest item centred
            // after each scroll.
            RecyclerViewAttacher().attachToRecyclerView(this)
            addItemDecoration(
                EdgeSpacingDecoration(R.dimen.spacing_general, false)
            )
            adapter = this@MapFragment.adapter
        }

        mapViewModel.apply {
            // Bound to viewLifecycleOwner so these observers go away with each view and are added
            // again for the next one.
            loading.observe(viewLifecycleOwner, Observer(ActivitiesLoadingObserver(this@MapFragment)))
            locations.observe(viewLifecycleOwner, Observer(ActivitiesListObserver(this@MapFragment)))
        }

    }

    private fun showActivityDetail(activity: ListedActivity) {
        navController.navigateTo(
            ActionToActivityDetail(activity.id)
        )
    }
}
