/*
 * Lets the user choose a centre and radius on a map and turns that choice into the activity
 * filter's distance. Once the map is ready, the fragment either asks for location permission or
 * reads the device's last location, which the view model keeps only as a fallback. The map
 * controller reports picked points, which become the view model's range, and visible bounds, which
 * make the view model load activities. Range and activity results are observed only after the map
 * is ready. Apply writes the filter store and navigates up, while cancel only navigates up.
 */
package nu.veldezo.move.core.feature.filter_activities.pick_location

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.AndroidEntryPoint
import mapping.toActivityFilterQuery
import app.location.Distance
import app.location.filter.LocationFilterUpdater
import app.location.filter.PickLocationActivitiesObserver
import app.location.filter.PickLocationMapController
import app.location.filter.PickLocationRadiusObserver
import app.location.filter.RadiusSliderListener
import navigation.lazyNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentFilterPickLocationBinding
import quanebex.viewBinding

@AndroidEntryPoint
class FilterPickLocationFragment : Hilt_FilterPickLocationFragment(R.layout.fragment_filter_pick_location) {

    /**
     * The block passed to viewBinding clears everything drawn on the controller's map and drops
     * its map reference.
     */
    val binding by viewBinding(FragmentFilterPickLocationBinding::bind) {
        mapController.map?.clear()
        mapController.map = null
    }

    val viewModel: FilterPickLocationViewModel by viewModels()

    val navController = lazyNavController()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. Any single grant is enough, so granting only coarse location
     * still fetches a location.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { grants ->
        if (grants.values.any { it }) {
            fetchLastLocation()
        }
    }

    /**
     * Lazy, so binding.locationMap.id is read only on first use, which happens in onViewCreated
     * after the view exists.
     */
    val mapController: PickLocationMapController by lazy {
        // The picked radius is the slider value truncated, so 7.6 becomes 7. Bounds updates
        // rebuild the query from the current stored filter each time.
        PickLocationMapController(
            fragment = this,
            mapId = binding.locationMap.id,
            didPickLocation = { loc: LatLng ->
                viewModel.range.value =
                    Distance(
                        latitude = loc.latitude,
                        longitude = loc.longitude,
                        radius = binding.slider.value.toInt(),
                    )
            },
            updateLocations = { bounds: LatLngBounds ->
                viewModel.retrieveLocationsWithBounds(
                    viewModel.filterStore.filter.toActivityFilterQuery(),
                    bounds,
                )
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup slider
        val slider = binding.slider
        // The initial value is set before the listener is attached, so the listener does not see
        // it. It matches the 5 the view model uses for a device-location fallback.
        slider.value = 5f
        slider.addOnChangeListener(RadiusSliderListener(this))

        val radius = slider.value.toInt()
        // The label is filled once here from the initial radius of 5.
        binding.tvLocationRange.text = getString(R.string.filter_pick_location_radius_value, radius)

        binding.btnApplyFilter.setOnClickListener {
            // The picked circle becomes the filter's distance; no circle clears it.
            viewModel.filterStore.updateFilter(LocationFilterUpdater(viewModel))
            navController.value.navigateUp()
        }

        binding.btnCancelFilter.setOnClickListener {
            navController.value.navigateUp()
        }

        // Setup map
        mapController.whenMapReady {
            val context = requireContext()

            // Permission is requested only when neither fine nor coarse location is granted.
            // Either one lets the location be fetched straight away.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                )
            } else {
                fetchLastLocation()
            }

            // Both observers are tied to viewLifecycleOwner and registered only inside the
            // map-ready callback, so they never run before the map exists.
            viewModel.rangeFlow.observe(viewLifecycleOwner, PickLocationRadiusObserver(this@FilterPickLocationFragment))
            viewModel.locationsFlow.observe(viewLifecycleOwner, PickLocationActivitiesObserver(this@FilterPickLocationFragment))
        }
    }

    /**
     * The lint check is suppressed because the permission is checked by both callers, the
     * map-ready branch and the launcher callback, rather than here.
     */
    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        val context = requireContext()

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val task = fusedLocationClient.lastLocation

        // The task is passed on unawaited so the wait happens in the view model's scope.
        viewModel.getAndStoreLastLocation(task)
    }
}
