/*
 * Turns the filter held by FilterStore into the filter screen's form rows, the reset-button
 * visibility and the result counts, all as LiveData built from filterStore.filterFlow. filterItems
 * combines each filter with the profile's preferred sports, resultCount restarts its organisation
 * and activity count queries for every new filter, and results folds those two counts into one.
 * The init block writes the navigation-argument filter into the store before anything else.
 * postUpdate is the way edits reach the store, optionally debounced through a single shared
 * updateJob.
 */
package nu.veldezo.move.core.feature.filter_activities

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.auth.MapHost
import app.filter2.FilterActivitiesFragmentArgs
import app.filter2.FilterStore
import app.filter2.MappedActivityCountFlow
import app.filter2.ResultCountFlow
import app.filter.model.SliderItem as AgeItem
import app.filter.model.ChipInputItem
import app.filter.model.DateRangeItem
import app.filter.model.DifficultyFilterItem
import app.filter.model.RangeSliderItem as DurationItem
import app.filter.model.LocationItem
import app.filter.model.TextInputItem as SearchItem
import app.filter.model.SportItem as SportsItem
import app.filter.model.SwitchItem
import app.filter.model.TimeRangeItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapping.toActivityFilterQuery
import mapping.toSaveableFilter
import app.filter.model.FilterOption
import app.filter.model.FilterItem
import app.filter2.combineResultCounts
import androidx.lifecycle.map
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter
import nu.veldezo.move.core.feature.filter_activities.form.models.SearchActivityClickIdentifier
import app.data.repository.ActivityRepository
import app.data.repository.OrganisationRepository
import app.data.repository.ProfileRepository
import resource.MoveResource

/**
 * ViewModel for the Filter Activities screen
 */
@HiltViewModel
class FilterActivitiesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    authentication: MapHost,
    val filterStore: FilterStore,
    private val activityRepository: ActivityRepository,
    private val organisationRepository: OrganisationRepository,
    profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * Holds the filter passed in by navigation, which the init block copies into the store.
     */
    private val args =
        FilterActivitiesFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * A missing profile or missing preferences gives an empty list, so the sports row then has no
     * available options.
     */
    private val profileFlow =
        profileRepository.observeProfile().map { it?.preferences?.sports ?: listOf() }

    /**
     * Reset is shown whenever the current filter reports isSet().
     */
    val resetVisible =
        filterStore.filterFlow.map { it.isSet() }.asLiveData()

    /**
     * Either source emitting rebuilds the whole list, so a profile change refreshes the sports
     * options even while the filter stays the same.
     */
    val filterItems =
        filterStore.filterFlow.combine(profileFlow) { model, sports ->
            authentication.isLoggedIn()
            // Eleven items are added in a fixed order, one for each filter field, and each is tied
            // to its field by its FilterKeys key.
            buildList<FilterItem<*>> {

                // Query
                add(SearchItem(FilterKeys.QUERY, model.query, R.drawable.ic_search))

                // Sports
                add(
                    SportsItem(
                        key = FilterKeys.SPORT,
                        selectedSports = model.sports,
                        availableSports = sports.map {
                            // A sport counts as selected only if model.sports has an entry with
                            // the same id whose selected flag is true. For example, profile sport
                            // id 3 with model.sports null, or with no id 3 in it, gives false.
                            FilterOption(
                                id = it.id,
                                name = it.name,
                                icon = it.icon,
                                selected = model.sports?.firstOrNull { sf -> sf.id == it.id }
                                    ?.selected ?: false
                            )
                        }
                    )
                )

                // Date range
                add(DateRangeItem(FilterKeys.DATE_RANGE, model.dateRange))

                // Time range
                add(TimeRangeItem(FilterKeys.TIME_RANGE, model.timeRange))

                // Location
                add(
                    LocationItem(
                        FilterKeys.LOCATION,
                        SearchActivityClickIdentifier.LOCATION,
                        model.distance
                    )
                )

                // Organisations
                add(
                    ChipInputItem(
                        FilterKeys.ORGANISATIONS,
                        SearchActivityClickIdentifier.ORGANISATIONS,
                        model.organisations,
                        R.string.filter_item_organisations_title,
                        R.string.filter_select_items_choose_organisations
                    )
                )

                // Age
                add(AgeItem(FilterKeys.AGE, model.age))

                // Duration
                add(DurationItem(FilterKeys.ACTIVITY_DURATION, model.activityDuration))

                // Difficulty
                add(
                    DifficultyFilterItem(
                        FilterKeys.DIFFICULTY,
                        model.difficulty,
                        ActivityDifficulty.values().filterNot { it == ActivityDifficulty.All }.toList()
                    )
                )

                // Is suitable for disability
                add(
                    SwitchItem(
                        FilterKeys.IS_SUITABLE_FOR_DISABILITY,
                        model.isSuitableForDisability
                    )
                )

                // Categories
                add(
                    ChipInputItem(
                        FilterKeys.CATEGORIES,
                        SearchActivityClickIdentifier.CATEGORIES,
                        model.categories,
                        R.string.filter_item_categories_title,
                        R.string.filter_item_categories_placeholder
                    )
                )
            }
        }.asLiveData()

    /**
     * flatMapLatest drops the inner combine of the previous filter, so counts that are still
     * loading for an old filter can't overwrite those for the newest one.
     */
    val resultCount = filterStore.filterFlow
        .flatMapLatest {

            // Get amount of organisations matching name or activities in bounds
            val organisationFlow: Flow<MoveResource<Int>> = if (it.query.isNullOrEmpty()) {
                // A null or empty query skips the organisation search and counts zero
                // organisations.
                flowOf(MoveResource.Success(0))
            } else {
                // Otherwise the organisation count comes from searching organisations by the query
                // text.
                ResultCountFlow(organisationRepository.searchOrganisations(it.query))
            }

            // combine emits only after both count flows have emitted once, then again on every
            // change of either; each emission is an (organisations, activities) pair.
            combine(
                organisationFlow,
                MappedActivityCountFlow(
                    activityRepository.getActivities(
                        id = 1,
                        query = it.toActivityFilterQuery(),
                        null
                    )
                )
            ) { organisations, activities -> Pair(organisations, activities) }
        }.asLiveData()

    /**
     * The number the show-results button tells: matching organisations plus activities, loading
     * while either count loads.
     */
    val results = resultCount.map { (organisations, activities) -> combineResultCounts(activities, organisations) }

    /**
     * Last scheduled update; postUpdate reads it to cancel a pending update.
     */
    private var updateJob: Job? = null

    init {
        // Runs on viewModelScope, so these writes finish after construction returns rather than
        // during it.
        viewModelScope.launch {
            // Both the store's filter and its filterState get the same argument filter before it
            // is saved.
            filterStore.filter = args.filter
            filterStore.filterState.value = args.filter
            // Hands the saveable form of the argument filter to the store's repository.
            filterStore.filterRepository.saveFilter(args.filter.toSaveableFilter())
        }
    }

    /**
     * Schedule filter update with delay
     */
    fun postUpdate(delay: Long, filterUpdate: (MoveActivityFilter) -> MoveActivityFilter) {
        // Only a positive delay cancels the pending update. With postUpdate(300, a) followed by
        // postUpdate(0, b), both a and b run, with a running about 300 ms later.
        if (delay > 0) {
            // Repeated calls with a positive delay act as a debounce: each call cancels the one
            // before, so only the last runs once the delay passes with no new call.
            updateJob?.cancel()
        }
        updateJob = viewModelScope.launch {
            // delay suspends and can be cancelled, so cancelling updateJob here means updateFilter
            // is never called for that update.
            delay(delay)
            // The transform is passed to the store instead of being applied to a copy here, so it
            // acts on whatever filter the store holds when the delay ends.
            filterStore.updateFilter(filterUpdate)
        }
    }
}
