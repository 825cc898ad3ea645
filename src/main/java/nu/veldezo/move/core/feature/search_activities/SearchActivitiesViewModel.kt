/*
 * Turns the saved filter state into activity and organisation search results, exposed as LiveData.
 * FilterFlow maps each stored SaveableFilter to a MoveActivityFilter, and each distinct filter
 * feeds two MediatorLiveData sources. Each source cancels its earlier load and launches a refresh
 * for the new filter. Pages given to processActivityPage and processOrganisationPage set a
 * next-page cursor and either replace or append items, and the retrieveMore methods fetch further
 * pages from that cursor. An optional preset from the saved state is saved through the filter
 * repository when the view model is created.
 */
package nu.veldezo.move.core.feature.search_activities

import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.activity.model.ListedActivity
import app.activity.model.ListedOrganisation
import app.location.Distance
import mapper.toListedActivity
import app.data.repository.ActivityRepository
import app.data.repository.FilterRepository
import app.data.repository.OrganisationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

import nu.veldezo.move.core.data.model.dto.ListedActivityDTO
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import search.activities.work.RefreshActivitiesCoroutine
import search.activities.work.RefreshOrganisationsCoroutine
import search.activities.work.RetrieveMoreActivitiesCoroutine
import search.activities.work.RetrieveMoreOrganisationsCoroutine
import nu.veldezo.move.core.data.model.dto.OrganisationDTO
import nu.veldezo.move.core.data.model.dto.SaveableFilter
import nu.veldezo.move.core.data.model.local.FilterPreset
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter
import nu.veldezo.move.core.feature.filter_activities.select_items.toFilterOption
import nu.veldezo.shared.data.model.PagedCollection

import java.io.Serializable

/**
 * ViewModel responsible for the activity and organisation search results UI
 */
class SearchActivitiesViewModel(
    handle: SavedStateHandle,
    val filterRepository: FilterRepository,
    val organisationRepository: OrganisationRepository,
    val activityRepository: ActivityRepository,
) : ViewModel() {

    /**
     * Cursor for the next organisation page, or null when there is none. retrieveMoreOrganisations
     * does nothing while it is null.
     */
    var organisationNextPage: String? = null
    var activityNextPage: String? = null

    val loading = MutableStateFlow(false)
    /**
     * distinctUntilChanged drops a filter equal to the previous one, so saving the same state
     * again does not cancel and restart both loads.
     */
    val filters = FilterFlow(filterRepository.getFilterState()).distinctUntilChanged().asLiveData()

    val activities = MediatorLiveData<List<ListedActivity>>()
    /**
     * Exposes the mediator under the LiveData type, so observers see only the read side.
     */
    val activityItems = activities as LiveData<List<ListedActivity>>

    val organisations = MediatorLiveData<List<ListedOrganisation>>()
    val organisationItems = organisations as LiveData<List<ListedOrganisation>>

    // The loads for the current filter; a newer filter cancels them, so older results cannot
    // replace the newer ones
    private var activitiesJob: Job? = null
    private var organisationsJob: Job? = null

    init {

        // Activities and organisations use the filters as source, so they refresh when the filters change
        activities.addSource(filters) { filter ->

            activitiesJob?.cancel(); activitiesJob = viewModelScope.launch {
                // The old job is cancelled before the new one starts, so at most one activity
                // refresh from these sources is tracked. Unlike organisations, activities refresh
                // even when the query is empty.
                RefreshActivitiesCoroutine(filter)
            }
        }

        // Organisations depend only on the query. The other filter fields still trigger this
        // source, but they only matter through the query.
        organisations.addSource(filters) { filter ->

            if (filter.query.isNullOrEmpty()) {

                // Show nothing, if there is no query
                organisationsJob?.cancel()
                // Clearing the cursor stops retrieveMoreOrganisations from loading a further page
                // for a query that is no longer shown.
                organisationNextPage = null
                organisations.value = emptyList()
                return@addSource
            }

            // Read once into a local, so the coroutine gets the same non-empty value that was
            // checked above.
            val query = filter.query
            organisationsJob?.cancel(); organisationsJob = viewModelScope.launch {
                RefreshOrganisationsCoroutine(query)
            }
        }

        // The preset is optional. Without the "preset" key, nothing is applied and the filters
        // keep their stored state.
        val preset = if (handle.contains("preset")) {
            // Throws during construction unless FilterPreset is Parcelable or Serializable.
            if (!Parcelable::class.java.isAssignableFrom(FilterPreset::class.java) &&
                !Serializable::class.java.isAssignableFrom(FilterPreset::class.java)
            ) {
                throw UnsupportedOperationException(
                    FilterPreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            handle.get<FilterPreset>("preset")
        } else {
            null
        }

        // Apply preset, if any
        preset?.toSaveableFilter()?.let {
            // Saving is launched so that init does not suspend. The new filter reaches the lists
            // only through the filters source.
            viewModelScope.launch {
                filterRepository.saveFilter(it)
            }
        }
    }

    fun processOrganisationPage(organisationPage: PagedCollection<OrganisationDTO>, clearExisting: Boolean) {

        // Taken before the items are mapped, so the cursor always belongs to the page just
        // received.
        organisationNextPage = organisationPage.nextPage()

        val newItems = organisationPage
            .items
            .map {
                ListedOrganisation(
                    id = it.id,
                    name = it.name,
                    imageUrl = it.image,
                )
            }

        organisations.apply {
            value = when (clearExisting) {
                true -> newItems // Replace organisations
                // Appends to the current list, or to an empty one if nothing is set yet. For
                // example, 20 items shown plus a page of 20 gives 40.
                false -> value.orEmpty() + newItems // Add organisations
            }
        }
    }

    /**
     * Same paging rules as processOrganisationPage: replace on a new filter, append on a next page.
     */
    fun processActivityPage(activityPage: PagedCollection<ActivityDTO>, clearExisting: Boolean) {

        // The activity paging works the same way: replace on a new filter, append on a next page.
        activityNextPage = activityPage.nextPage()

        val newItems = activityPage
            .items
            .map { it.toListedActivity() }

        activities.apply {
            value = when (clearExisting) {
                true -> newItems // Replace activities
                false -> value.orEmpty() + newItems // Add activities
            }
        }
    }


    /** Loads the page after the last activities shown, if there is one. */
    fun retrieveMoreActivities() {
        // Does nothing when there is no next page, for example before the first result or after
        // the last page.
        activityNextPage?.let { viewModelScope.launch { RetrieveMoreActivitiesCoroutine(it) } }
    }

    /** Loads the page after the last organisations shown, if there is one. */
    fun retrieveMoreOrganisations() {
        organisationNextPage?.let { viewModelScope.launch { RetrieveMoreOrganisationsCoroutine(it) } }
    }

    /**
     * Adapts the repository's SaveableFilter flow into MoveActivityFilter values without
     * buffering. Each upstream value is converted as it is collected.
     */
    private class FilterFlow(
        private val upstream: Flow<SaveableFilter>,
    ) : Flow<MoveActivityFilter> {

        override suspend fun collect(collector: FlowCollector<MoveActivityFilter>) {
            // Collecting upstream here means cancelling the downstream collector also stops the
            // upstream collection.
            upstream.collect(FilterFlowCollector(collector))
        }

        private class FilterFlowCollector(
            private val downstream: FlowCollector<MoveActivityFilter>,
        ) : FlowCollector<SaveableFilter> {

            override suspend fun emit(value: SaveableFilter) {

                val query = value.query
                val dateRange = value.dateRange
                val timeRange = value.timeRange
                val sports = value.sports?.map { it.toFilterOption() }
                val categories = value.categories?.map { it.toFilterOption() }
                // Distance is stored as "latitude,longitude,distance" (also separated by "|")
                val distance = value.distance?.split(",", "|")?.let {
                    val latitude = it.getOrNull(0)?.toDoubleOrNull()
                    val longitude = it.getOrNull(1)?.toDoubleOrNull()
                    val distanceKm = it.getOrNull(2)?.toIntOrNull()
                    if (latitude != null && longitude != null && distanceKm != null) {
                        Distance(latitude, longitude, distanceKm)
                    } else null
                }
                val location = value.location
                val organisations = value.organisations?.map { it.toFilterOption() }
                val difficulty = value.difficulty
                val isFree = value.isFree
                val isWithFriends = value.isWithFriends
                val isSuitableForDisability = value.isSuitableForDisability
                val minimumRating = value.minimumRating
                val activityDuration = value.activityDuration
                val age = value.age

                // Arguments are positional, so this order must match the MoveActivityFilter
                // constructor. Note that sports comes before dateRange here.
                downstream.emit(
                    MoveActivityFilter(
                        query,
                        sports,
                        dateRange,
                        timeRange,
                        categories,
                        distance,
                        location,
                        organisations,
                        difficulty,
                        isFree,
                        isWithFriends,
                        isSuitableForDisability,
                        minimumRating,
                        activityDuration,
                        age
                    )
                )
            }
        }
    }
}
