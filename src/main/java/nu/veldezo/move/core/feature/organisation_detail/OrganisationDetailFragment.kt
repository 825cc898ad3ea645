/*
 * Shows one organisation's details: a toolbar that pops the back stack, a description header, a
 * list of activities and a map of locations. Rendering is driven by the view model, whose streams
 * are observed with the view lifecycle owner so updates stop when the view goes away. The detail
 * is handed to OrganisationDetailFunction, the activity list to the adapter, and the locations to
 * MapLocationsFunction. When the view is destroyed, the binding's cleanup block detaches the
 * adapter and clears the map, and tapping an activity logs an analytics event before navigating to
 * its detail screen.
 */
package nu.veldezo.move.core.feature.organisation_detail

import app.activities.adapter.ActivitiesAdapter
import analytics.events.AnalyticsSink
import analytics.events.OrganisationClickActivityEvent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.recycler.EdgeSpacingDecoration
import app.main2.ActionToActivityDetail
import javax.inject.Inject
import app.auth.DetailScreenMapDelegate
import app.auth.NoOpMapClickListener
import navigation.lazyNavController
import app.listeners2.navigateSafe as safeNavigate
import organisation.MapLocationsFunction
import organisation.OrganisationDetailFunction
import nu.veldezo.move.blijvansport.R
import app.activity.model.ListedActivity
import nu.veldezo.move.core.databinding.FragmentOrganisationDetailBinding
import quanebex.viewBinding
import widgets.ContactItemView

@AndroidEntryPoint
class OrganisationDetailFragment :
    Hilt_OrganisationDetailFragment(R.layout.fragment_organisation_detail) {

    @Inject
    lateinit var analytics: AnalyticsSink

    // Releases the adapter and the map once the view is destroyed
    val binding by viewBinding(FragmentOrganisationDetailBinding::bind) {
        // The adapter is a fragment property, so it outlives each view, and onViewCreated attaches
        // it again to the new view.
        activities.recyclerView.adapter = null

        mapDelegate.map?.clear()
        mapDelegate.map = null
    }

    val viewModel by viewModels<OrganisationDetailViewModel>()

    val navController by lazyNavController()

    /**
     * Built lazily on first use, when the binding can supply the map container's id.
     */
    val contentHolder: Lazy<DetailScreenMapDelegate> = lazy {
        DetailScreenMapDelegate(
            this,
            binding.location.mapContainer.id,
            NoOpMapClickListener,
        )
    }
    private val mapDelegate by contentHolder

    /**
     * Created once per fragment instance, and each tapped row is passed to showActivityDetail.
     */
    val adapter = ActivitiesAdapter(::showActivityDetail)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        binding.description.descriptionHeader.setText(R.string.organisation_detail_description_header)

        binding.activities.recyclerView.adapter = adapter
        binding.activities.recyclerView.addItemDecoration(EdgeSpacingDecoration(R.dimen.spacing_general, true))

        viewModel.detail.observe(viewLifecycleOwner) { organisation ->
            OrganisationDetailFunction(this)(organisation)
        }

        viewModel.locationsFlow.observe(viewLifecycleOwner) { activities ->
            adapter.submitList(activities)
        }

        // Locations are observed only after the delegate's init callback runs, so
        // MapLocationsFunction does not receive them before then.
        mapDelegate.init {
            viewModel.locations.observe(viewLifecycleOwner) { locations ->
                MapLocationsFunction(this)(locations)
            }
        }
    }

    /**
     * Each click passes the row's displayed text to onClick, for example a phone number string.
     */
    fun addContactItem(container: LinearLayout, icon: Int, text: String, onClick: (String) -> Unit) {
        val item = ContactItemView(requireContext())
        item.binding.icon.setImageResource(icon)
        item.binding.text.text = text
        item.setOnClickListener { onClick(text) }
        container.addView(item)
    }

    private fun showActivityDetail(activity: ListedActivity) {
        // Falls back to "unknown" when the organisation detail has no value yet.
        analytics.track(OrganisationClickActivityEvent(activity.name, viewModel.detail.value?.name ?: "unknown"))
        navController.safeNavigate(
            ActionToActivityDetail(activity.id),
        )
    }
}
