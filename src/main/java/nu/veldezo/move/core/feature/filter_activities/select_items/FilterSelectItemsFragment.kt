package nu.veldezo.move.core.feature.filter_activities.select_items

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.filter.selectitems.FilterItemsAdapter
import app.filter.selectitems.FilterSelectItemsFragmentArgs
import app.filter.selectitems.UpdateFilterListLambda
import navigation.lazyNavController
import app.ui.recycler.VerticalSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.databinding.FragmentFilterSelectItemsBinding
import nu.veldezo.move.core.feature.filter_activities.FilterConfiguration
import nu.veldezo.move.core.feature.filter_activities.FilterConfiguration.Companion.FILTER_KEY
import quanebex.viewBinding

@AndroidEntryPoint
class FilterSelectItemsFragment : Hilt_FilterSelectItemsFragment(R.layout.fragment_filter_select_items) {
    /**
     * Detaches the adapter when the binding is torn down, so the destroyed view does not keep the
     * adapter.
     */
    private val binding by viewBinding(FragmentFilterSelectItemsBinding::bind) { recycler.adapter = null }

    val viewModel: FilterListViewModel by viewModels()
    private val args: FilterSelectItemsFragmentArgs by navArgs()

    private val attachment = lazyNavController()

    /**
     * Built once per fragment and reused if the view is recreated.
     */
    val adapter: FilterItemsAdapter = FilterItemsAdapter(
        onItemCheckedChanged = { item, isChecked ->
            val options = viewModel.options
            val selectedOptions = options.value.toMutableList()
            if (isChecked) {
                // mark the item as selected
                item.selected = isChecked
                selectedOptions.add(item)
            } else {
                // Matches by id, so every entry with that id is removed. The list is a fresh copy,
                // so assigning it below makes the StateFlow emit.
                selectedOptions.removeAll { selectedItem -> selectedItem.id == item.id }
            }

            // update the selected items
            options.value = selectedOptions
        },
        onLoadNext = {
            // Load the next page of results
            viewModel.query?.let {
                // Runs only after a first load has set a query. Uses viewModelScope, so it is not
                // tied to the view lifecycle.
                viewModel.viewModelScope.launch {
                    viewModel.retrieveNextPage(it)
                }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        recycler.adapter = adapter
        recycler.addItemDecoration(VerticalSpacingDecoration(R.dimen.spacing_general_small))

        toolbar.apply {
            setTitle(R.string.filter_select_items_title)
            setNavigationOnClickListener { findNavController().navigateUp() }
            setOnMenuItemClickListener {
                // Sends the result under FilterConfiguration.FILTER_KEY. It then pops back to
                // navigation_activities, keeping that destination and skipping any screens
                // between.
                setFragmentResult(
                    FilterConfiguration.FILTER_KEY, bundleOf(
                        FILTER_KEY to viewModel.options.value.map { it.toFilterableItemDTO() }
                    )
                )
                findNavController().popBackStack(R.id.navigation_activities, false)

                // Returning true marks the click as handled.
                return@setOnMenuItemClickListener true
            }
        }

        // Show the search bar if the search option is set to true
        // Set the visibility of the search bar based on allowSearch in the filterConfig
        searchBar.visibility = when (args.filterConfig.allowSearch) {
            // GONE also removes the bar's layout space.
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Every text change writes the query. StateFlow drops a value equal to the current one.
        searchBar.addTextWatcher {
            viewModel.searchQuery.value = it
        }

        // Unlike the menu action, this uses the caller's own key and goes back only one screen.
        btnApplyFilter.setOnClickListener {
            // send the selected items using the key of the original filterConfig
            setFragmentResult(
                args.filterConfig.filterKey.name, bundleOf(
                    FILTER_KEY to viewModel.options.value.map { it.toFilterableItemDTO() }
                )
            )
            findNavController().navigateUp()
        }

        // now we need to know which title to set for the button
        // depending on the filter option selected
        // so we read the filterOption in the filterConfig
        btnApplyFilter.setText(
            when (args.filterConfig.filterOption) {
                // Exhaustive over FilterListOption; each new option needs its own label.
                FilterListOption.SPORT -> R.string.filter_select_items_choose_sports
                FilterListOption.CATEGORY -> R.string.filter_select_items_choose_categories
                FilterListOption.ORGANISATION -> R.string.filter_select_items_choose_organisations
            }
        )

        // Update the list each time the state changes
        viewModel.state.observe(viewLifecycleOwner, UpdateFilterListLambda(this@FilterSelectItemsFragment))
    }
}
