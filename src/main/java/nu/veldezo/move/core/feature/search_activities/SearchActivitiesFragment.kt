/*
 * Shows search results as two paged lists, organisations and activities, plus a row of
 * display-only chips summarising the active filters, all fed by LiveData from the view model.
 * Tapping a result navigates to its detail screen, and reaching a list's end asks the view model
 * for the next page. The observers are registered in onViewCreated and tied to the view lifecycle,
 * so each new view gets a fresh set.
 */
package nu.veldezo.move.core.feature.search_activities

import app.activities.adapter.ActivitiesAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import app.ui.recycler.EdgeSpacingDecoration
import app.ui.recycler.SectionSpacingDecoration
import app.ui.recycler.VerticalSpacingDecoration
import app.main2.ActionToActivityDetail
import app.main2.ActionToOrganisationDetail
import navigation.lazyNavController as navController
import app.listeners2.navigateSafe as navigateTo
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentSearchActivitiesBinding
import organisations.OrganisationAdapter
import quanebex.viewBinding
import app.time.toPrettyString
import java.time.LocalDate
import java.time.format.FormatStyle

@AndroidEntryPoint(Fragment::class)
class SearchActivitiesFragment :
    Hilt_SearchActivitiesFragment(R.layout.fragment_search_activities) {

    /**
     * This block detaches both adapters from their recyclers. The adapters are fragment fields
     * that outlive any single view, so clearing them unhooks them from the old view's recyclers.
     */
    private val binding by viewBinding(FragmentSearchActivitiesBinding::bind) {
        organisationRecycler.adapter = null
        activityRecycler.adapter = null
    }

    private val viewModel: SearchActivitiesViewModel by viewModels()

    private val navController by navController()

    /**
     * The click and paging lambdas read navController and viewModel only when invoked, so building
     * this adapter before a view exists is fine.
     */
    private val organisationAdapter = OrganisationAdapter(
        onItemClick = { organisation -> navController.navigateTo(ActionToOrganisationDetail(organisation.id)) },
        onLoadNext = { viewModel.retrieveMoreOrganisations() }
    )

    private val activityAdapter = ActivitiesAdapter(
        onItemClick = { activity -> navController.navigateTo(ActionToActivityDetail(activity.id)) },
        onLoadNext = { viewModel.retrieveMoreActivities() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {

        searchResultToolbar.run {

            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    // Passing false pops back to nav_search and keeps that destination on the
                    // stack.
                    R.id.searchEdit -> navController.popBackStack(R.id.nav_search, false)
                }

                // Returning true marks every menu item as handled, including ids not matched
                // above.
                true
            }

            setNavigationOnClickListener { navController.popBackStack() }
        }

        organisationRecycler.run {
            adapter = organisationAdapter
            addItemDecoration(EdgeSpacingDecoration(R.dimen.spacing_general_small, true))
        }

        activityRecycler.run {
            adapter = activityAdapter
            addItemDecoration(VerticalSpacingDecoration(R.dimen.spacing_general))
            addItemDecoration(SectionSpacingDecoration())
        }

        // When organisationNextPage is non-null, a "LOADING_NEXT" string is appended as the last
        // item. For example, 20 organisations with a next page give the adapter 21 items.
        viewModel.organisationItems.observe(viewLifecycleOwner) { organisations ->
            organisationAdapter.submitList(organisations + listOfNotNull(viewModel.organisationNextPage?.let { "LOADING_NEXT" }))
        }

        // Unlike organisations, this adapter gets a flag for whether more pages exist instead of a
        // marker item.
        viewModel.activityItems.observe(viewLifecycleOwner) { activities ->
            activityAdapter.submitItems(activities, viewModel.activityNextPage != null)
        }

        // The chips are rebuilt from scratch on each emission; clearing them first prevents
        // duplicates.
        viewModel.filters.observe(viewLifecycleOwner) { filters ->

            binding.filterChips.removeAllViews()

            // Either a distance or a location alone is enough to show the location chip.
            createOptionalChip(
                (filters.distance != null) || (filters.location != null),
                requireContext().getString(R.string.search_filters_location)
            )?.let(binding.filterChips::addView)

            createOptionalChip(filters.dateRange != null, createDateString(filters.dateRange))?.let(
                binding.filterChips::addView
            )

            // This chip appears only if at least one sport is selected. Its text joins the
            // selected names with ", ", so two selected sports "A" and "B" give "A, B".
            createOptionalChip(
                filters.sports?.any { it.selected } == true,
                filters.sports?.filter { it.selected }?.joinToString { it.name }
            )?.let(binding.filterChips::addView)
        }
    }

    private fun createChip(text: String?): Chip {
        return Chip(requireContext()).apply {
            // The chips only display the filters and do not respond to taps.
            isClickable = false
            setText(text)
        }
    }

    // The chosen period, e.g. "12-05-24 - 19-05-24" (the locale's short style), or null for none.
    private fun createDateString(dateRange: Pair<LocalDate, LocalDate>?): String? =
        dateRange?.let { (start, end) -> "${start.toPrettyString(FormatStyle.SHORT)} - ${end.toPrettyString(FormatStyle.SHORT)}" }

    // Creates a chip only when the condition is true.
    private fun createOptionalChip(condition: Boolean?, text: String?): Chip? {
        // A null condition counts as false, so no chip is made.
        return if (condition == true) {
            createChip(text)
        } else null
    }
}
