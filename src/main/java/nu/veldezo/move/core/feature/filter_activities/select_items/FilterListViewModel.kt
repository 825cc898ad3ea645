package nu.veldezo.move.core.feature.filter_activities.select_items

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.FilterRepository
import app.filter.model.FilterOption
import app.filter.selectitems.FilterListState
import app.filter.selectitems.FilterSelectItemsFragmentArgs
import app.filter2.FilterStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO

/**
 * Backs the selection screen for one filter list (sport, category or organisation), picked once
 * from filterConfig.filterOption. The user's selection (options) is held apart from the fetched
 * results, so a new search does not clear it.
 */
class FilterListViewModel(
    savedStateHandle: SavedStateHandle,
    private val filterRepository: FilterRepository,
    private val filterStore: FilterStore,
) : ViewModel() {
    /**
     * Read from the navigation arguments, so it stays fixed for the life of this view model.
     */
    private val filterConfig = FilterSelectItemsFragmentArgs.fromSavedStateHandle(savedStateHandle).filterConfig

    // Used for paging results
    var query: String? = null

    // Show if data is loading
    private val isLoading = MutableStateFlow(false)

    // The current search query value
    val searchQuery = MutableStateFlow<String?>(null)

    // The currently selected options
    val options = MutableStateFlow(listOf<FilterOption>())

    // The retrieved results
    private val results = MediatorLiveData<List<FilterableItemDTO>>()

    init {
        // When the search query changes, retrieve the options again
        results.addSource(searchQuery.nonNull().debounced().asLiveData()) {
            // Each query change starts its own coroutine in viewModelScope, which is cancelled
            // when the view model is cleared.
            viewModelScope.launch { retrieveOptions(it) }
        }

        // Load the already selected items
        viewModelScope.launch {
            // Seeds the selection with what filterStore already holds, so previously chosen items
            // start checked.
            setSelectedItems()
        }
    }

    // The list state exposed for the UI
    val state = combine(
        isLoading,
        results.asFlow(),
        options
    ) { isLoading, results, selectedOptions ->
        FilterListState(
            options = results.map { result ->
                FilterOption(
                    result.id,
                    result.name,
                    result.icon,
                    selectedOptions.any { selectedOption -> selectedOption.id == result.id }
                )
            },
            isLoading = isLoading
        )
    }.asLiveData()

    private suspend fun setSelectedItems() {
        // Replaces the whole list rather than merging, so any option toggled before this finishes
        // is overwritten.
        options.update {
            // Used as an expression, so this when must cover every FilterListOption; adding one
            // breaks the build until it is handled here and in the other when blocks.
            when (filterConfig.filterOption) {
                // first() takes only the store's current value; later store changes are not copied
                // into options.
                FilterListOption.SPORT -> filterStore
                    .sports
                    .first()
                    .map { FilterOption(it.id, it.name, it.icon, true) }

                FilterListOption.CATEGORY -> filterStore
                    .categories
                    .first()
                    .map { FilterOption(it.id, it.name, it.icon, true) }

                FilterListOption.ORGANISATION -> filterStore
                    .organisations
                    .first()
                    .map { FilterOption(it.id, it.name, it.icon, true) }
            }
        }
    }

    private suspend fun retrieveOptions(query: String?) {
        when (filterConfig.filterOption) {
            FilterListOption.SPORT -> retrieveSports(query)
            FilterListOption.CATEGORY -> retrieveCategories(query)
            FilterListOption.ORGANISATION -> retrieveOrganisations(query)
        }
    }

    /**
     * Called with the last stored query; passes true so the repository fetches the following page
     * instead of restarting.
     */
    suspend fun retrieveNextPage(query: String) {
        when (filterConfig.filterOption) {
            FilterListOption.SPORT -> retrieveSports(query, true)
            FilterListOption.CATEGORY -> retrieveCategories(query, true)
            FilterListOption.ORGANISATION -> retrieveOrganisations(query, true)
        }
    }

    /**
     * Stores the query before the request, so it is kept even if the request throws.
     */
    private suspend fun retrieveSports(query: String?, retrieveNextPage: Boolean = false) {
        // Keep track of the last query used to retrieve the next page of results
        this.query = query

        filterStore.setPage(
            filterRepository.getSports(retrieveNextPage = retrieveNextPage, query = query)
        )
    }

    private suspend fun retrieveCategories(query: String?, retrieveNextPage: Boolean = false) {
        // Keep track of the last query used to retrieve the next page of results
        this.query = query

        filterStore.setPage(
            filterRepository.getCategories(retrieveNextPage = retrieveNextPage, query = query)
        )
    }

    private suspend fun retrieveOrganisations(query: String?, retrieveNextPage: Boolean = false) {
        // Keep track of the last query used to retrieve the next page of results
        this.query = query

        filterStore.setPage(
            filterRepository.getOrganisations(retrieveNextPage = retrieveNextPage, query = query)
        )
    }
}
