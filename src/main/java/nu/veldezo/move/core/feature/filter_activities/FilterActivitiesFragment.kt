/*
 * Builds the activity filter screen as a RecyclerView whose DelegateAdapter draws each filter item
 * class through its own view holder factory and change handler, with the items taken from the view
 * model's filterItems LiveData. Tapping the sport, organisation or category entry opens a
 * select-items screen described by a FilterConfiguration, and the location entry goes to the
 * location picker. The chosen list comes back as a fragment result named after its key and is
 * written into the view model's filter state through postUpdate. The toolbar, the results button
 * and back presses are routed to listener objects built from this fragment.
 */
package nu.veldezo.move.core.feature.filter_activities

import app.adapterdelegate.DelegateAdapter
import analytics.events.AnalyticsSink
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import binding.FilterActivitiesBinding
import app.listeners.ViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.CallbackAdapter
import app.filter.ChipFilterViewHolder
import app.filter.ChipInputHolder
import app.filter.DifficultyFilterHolder
import app.filter.LocationFilterViewHolder
import app.filter.RangeSliderFilterViewHolder
import app.filter.RatingFilterViewHolder
import app.filter.SliderFilterViewHolder
import app.filter.SwitchHolder
import app.filter.TextInputViewHolder
import app.filter2.ActionFilterActivitiesToFilterSelectItems
import app.filter2.ActivityDifficultyHolderFactory
import app.filter2.AdapterSubmitAction
import app.filter2.ChipInputViewHolderFactory
import app.filter2.DateRangeFilterViewHolderFactory
import app.filter2.FilterActivitiesEventHandler
import app.filter2.FilterActivitiesUpdateHandler
import app.filter2.FilterBackPressCallback
import app.filter2.PickLocationViewHolderFactory
import app.filter2.RangeSliderViewHolderFactory
import app.filter2.RatingFilterViewHolderFactory
import app.filter2.ResetMenuVisibility
import app.filter2.ResultsVisibilityAction
import app.filter2.SliderViewHolderFactory
import app.filter2.SportSelectionViewHolderFactory
import app.filter2.TextInputViewHolderFactory
import app.filter2.TimeRangeViewHolderFactory
import app.filter2.ToggleFilterViewHolderFactory
import app.filter.model.FilterItem
import app.filter.model.ChipInputItem
import app.filter.model.DateRangeItem
import app.filter.model.DifficultyFilterItem
import app.filter.model.LocationItem
import app.filter.model.RangeSliderItem
import app.filter.model.RatingItem as RatingFilterItem
import app.filter.model.SliderItem
import app.filter.model.SportItem as SportSelectionItem
import app.filter.model.SwitchItem
import app.filter.model.TextInputItem
import app.filter.model.TimeRangeItem
import listeners.ClickHandler
import navigation.lazyNavController as navControllerHelper
import app.listeners2.navigateSafe as navigateAction
import app.listeners2.navigateSafe as navigateIfInGraph
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO
import nu.veldezo.move.core.feature.filter_activities.FilterConfiguration.Companion.FILTER_KEY
import nu.veldezo.move.core.feature.filter_activities.select_items.toFilterOption
import androidx.fragment.app.setFragmentResultListener
import app.ui.recycler.VerticalSpacingDecoration
import quanebex.viewBinding

@AndroidEntryPoint
class FilterActivitiesFragment :
    Hilt_FilterActivitiesFragment(R.layout.fragment_filter_activities) {
    /**
     * The trailing block takes the adapter off rvActivityFilter; the adapter is a fragment field
     * that outlives each view, so a RecyclerView still attached to it would stay reachable after
     * its view is gone.
     */
    val binding: FilterActivitiesBinding by viewBinding(FilterActivitiesBinding::bind) {
        rvActivityFilter.adapter = null
    }
    /**
     * viewModels() scopes the view model to this fragment, so it and its filter state outlive view
     * recreation.
     */
    val viewModel: FilterActivitiesViewModel by viewModels()
    val navController: NavController by navControllerHelper()
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsSink

    /**
     * The lambda receives an item and casts it to FilterItem, so an item of any other type throws
     * ClassCastException; only the four keys below lead anywhere, and every other key does
     * nothing.
     */
    val adapter = DelegateAdapter { formElement ->
        formElement as FilterItem

        when (formElement.key) {
            FilterKeys.SPORT -> {
                openFilter(
                    FilterConfiguration(
                        filterKey = formElement.key,
                        filterOption = FilterListOption.SPORT,
                        allowSearch = false,
                    )
                )
            }

            // Organisations is the only list long enough to need the search bar; sport and
            // category show without it.
            FilterKeys.ORGANISATIONS -> {
                openFilter(
                    FilterConfiguration(
                        filterKey = formElement.key,
                        filterOption = FilterListOption.ORGANISATION,
                        allowSearch = true,
                    )
                )
            }

            FilterKeys.CATEGORIES -> {
                openFilter(
                    FilterConfiguration(
                        filterKey = formElement.key,
                        filterOption = FilterListOption.CATEGORY,
                        allowSearch = false,
                    )
                )
            }

            // Location sends an empty Bundle and no FilterConfiguration; navigateIfInGraph and
            // navigateAction are both aliases of the same navigateSafe.
            FilterKeys.LOCATION -> {
                navController.navigateIfInGraph(
                    resId = R.id.action_filterActivities_to_filterPickLocationFragment,
                    bundle = Bundle()
                )
            }

            else -> Unit
        }
    }

    /**
     * The filterKey inside the configuration is the key whose name the result listeners at the end
     * of onViewCreated wait on, so the two must stay the same FilterKeys value.
     */
    private fun openFilter(configuration: FilterConfiguration) {
        navController.navigateAction(ActionFilterActivitiesToFilterSelectItems(configuration))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {

        rvActivityFilter.apply {
            adapter = this@FilterActivitiesFragment.adapter
            addItemDecoration(VerticalSpacingDecoration(R.dimen.spacing_general))
        }
        rvActivityFilter.adapter = adapter

        btnShowResult.setOnClickListener(ClickHandler(5, this@FilterActivitiesFragment))

        toolbar.setNavigationOnClickListener(ViewClickListener(5, this@FilterActivitiesFragment))

        toolbar.setOnMenuItemClickListener(
            CallbackAdapter(
                17,
                this@FilterActivitiesFragment
            )
        )

        // Bound to viewLifecycleOwner, the callback is removed when the view is destroyed, so
        // recreating the view never stacks two; with no activity attached, nothing is registered.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressed = FilterBackPressCallback(
                this@FilterActivitiesFragment
            )
        )

        // Each registration pairs an item class with a view holder factory and a change handler.
        // The handlers alternate between FilterActivitiesEventHandler and
        // FilterActivitiesUpdateHandler, each numbered 0 to 4 in the order registered.
        adapter.registerDelegate(
            SportSelectionItem::class.java,
            SportSelectionViewHolderFactory(
                ChipFilterViewHolder
            ),
            FilterActivitiesEventHandler(this@FilterActivitiesFragment, 0)
        )

        adapter.registerDelegate(
            ChipInputItem::class.java,
            ChipInputViewHolderFactory(ChipInputHolder),
            FilterActivitiesUpdateHandler(this@FilterActivitiesFragment, 0)
        )

        // LocationItem is the only class registered without a change handler; its route to the
        // picker is the LOCATION case of the adapter lambda.
        adapter.registerDelegate(
            LocationItem::class.java,
            PickLocationViewHolderFactory(LocationFilterViewHolder),
            null
        )

        adapter.registerDelegate(
            TextInputItem::class.java,
            TextInputViewHolderFactory(TextInputViewHolder),
            FilterActivitiesEventHandler(this@FilterActivitiesFragment, 1)
        )

        adapter.registerDelegate(
            DifficultyFilterItem::class.java,
            ActivityDifficultyHolderFactory(
                DifficultyFilterHolder,
            ),
            FilterActivitiesUpdateHandler(this@FilterActivitiesFragment, 1)
        )

        adapter.registerDelegate(
            SwitchItem::class.java,
            ToggleFilterViewHolderFactory(SwitchHolder),
            FilterActivitiesEventHandler(this@FilterActivitiesFragment, 2)
        )

        adapter.registerDelegate(
            RatingFilterItem::class.java,
            RatingFilterViewHolderFactory(
                RatingFilterViewHolder
            ),
            FilterActivitiesUpdateHandler(this@FilterActivitiesFragment, 2)
        )

        // The date and time range factories take the fragment itself rather than a view holder
        // type.
        adapter.registerDelegate(
            DateRangeItem::class.java,
            DateRangeFilterViewHolderFactory(
                this@FilterActivitiesFragment
            ),
            FilterActivitiesEventHandler(this@FilterActivitiesFragment, 3)
        )

        adapter.registerDelegate(
            TimeRangeItem::class.java,
            TimeRangeViewHolderFactory(this@FilterActivitiesFragment),
            FilterActivitiesUpdateHandler(this@FilterActivitiesFragment, 3)
        )

        adapter.registerDelegate(
            RangeSliderItem::class.java,
            RangeSliderViewHolderFactory(
                RangeSliderFilterViewHolder
            ),
            FilterActivitiesEventHandler(this@FilterActivitiesFragment, 4)
        )

        adapter.registerDelegate(
            SliderItem::class.java,
            SliderViewHolderFactory(SliderFilterViewHolder),
            FilterActivitiesUpdateHandler(this@FilterActivitiesFragment, 4)
        )

        // Observing with viewLifecycleOwner ends each observer when the view is destroyed, so a
        // recreated view never gets duplicate observers.
        with(viewModel) {
            resetVisible.observe(
                viewLifecycleOwner,
                ResetMenuVisibility(this@FilterActivitiesFragment)
            )
            filterItems.observe(viewLifecycleOwner, AdapterSubmitAction(this@FilterActivitiesFragment))
            results.observe(
                viewLifecycleOwner,
                ResultsVisibilityAction(this@FilterActivitiesFragment)
            )
        }

        // The select-items screen hands its choice back under the name of the key it was opened
        // for; the choice replaces that list of the filter.
        for (key in listOf(FilterKeys.SPORT, FilterKeys.CATEGORIES, FilterKeys.ORGANISATIONS)) {
            // Registering again for the same request key replaces the earlier listener, so calling
            // onViewCreated again leaves one listener per key.
            setFragmentResultListener(key.name) { _, result ->
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val options = (result.getSerializable(FILTER_KEY) as List<FilterableItemDTO>).map { it.toFilterOption() }
                // The lambda copies the current filter state, replacing only the list for this
                // key. For example, a SPORT result holding two items becomes two options in
                // sports, while categories and organisations stay as they were. The else branch
                // stands for ORGANISATIONS, because the loop yields only the three keys.
                viewModel.postUpdate(0L) {
                    when (key) {
                        FilterKeys.SPORT -> it.copy(sports = options)
                        FilterKeys.CATEGORIES -> it.copy(categories = options)
                        else -> it.copy(organisations = options)
                    }
                }
            }
        }
    }
}
