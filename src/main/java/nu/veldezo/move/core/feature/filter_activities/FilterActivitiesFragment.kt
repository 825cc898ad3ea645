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
import items.ChipInputItem
import items.DateRangeItem
import items.DifficultyFilterItem
import items.LocationItem
import items.RangeSliderItem
import items.RatingFilterItem
import items.SliderItem
import items.SportSelectionItem
import items.SwitchItem
import items.TextInputItem
import items.TimeRangeItem
import listeners.ClickHandler
import navigation.lazyNavController as navControllerHelper
import app.listeners2.navigateSafe as navigateAction
import app.listeners2.navigateSafe as navigateIfInGraph
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.FilterListOption
import app.ui.recycler.VerticalSpacingDecoration
import quanebex.viewBinding

@AndroidEntryPoint
class FilterActivitiesFragment :
    Hilt_FilterActivitiesFragment(R.layout.fragment_filter_activities) {
    /**
     * The adapter is a fragment field and outlives the view, so it is detached here when the
     * binding is released and does not keep pointing at a discarded RecyclerView.
     */
    private val binding: FilterActivitiesBinding by viewBinding(FilterActivitiesBinding::bind) {
        rvActivityFilter.adapter = null
    }
    private val viewModel: FilterActivitiesViewModel by viewModels()
    private val navController: NavController by navControllerHelper()
    lateinit var fragmentHelper: AnalyticsSink

    /**
     * Callback keyed on FilterItem.key. Any element that is not a FilterItem makes the cast throw,
     * and keys not listed are ignored.
     */
    private val adapter = DelegateAdapter { formElement ->
        formElement as FilterItem

        when (formElement.key) {
            FilterKeys.SPORT -> {
                openFilter(
                    FilterConfiguration(
                        key = formElement.key,
                        option = FilterListOption.SPORT,
                        multipleSelection = false,
                    )
                )
            }

            // Organisations is the only list that allows picking several entries; sport and
            // category stay single-choice.
            FilterKeys.ORGANISATIONS -> {
                openFilter(
                    FilterConfiguration(
                        key = formElement.key,
                        option = FilterListOption.ORGANISATION,
                        multipleSelection = true,
                    )
                )
            }

            FilterKeys.CATEGORIES -> {
                openFilter(
                    FilterConfiguration(
                        key = formElement.key,
                        option = FilterListOption.CATEGORY,
                        multipleSelection = false,
                    )
                )
            }

            // Location opens its own picker instead of the shared select-items screen, and passes
            // an empty bundle.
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
     * Sport, organisation and category share one select-items destination and differ only in the
     * configuration passed.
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

        // Tied to viewLifecycleOwner, so the callback is removed in onDestroyView and a recreated
        // view does not stack a second one.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressed = FilterBackPressCallback(
                this@FilterActivitiesFragment
            )
        )

        // Every item class filterItems can emit needs a delegate. These are registered before the
        // observers below, so they exist when the first list is submitted.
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

        // No handler here, because location is dispatched through FilterKeys.LOCATION in the
        // adapter callback above.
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

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so returning to this screen does not add duplicate observers.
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
    }
}
