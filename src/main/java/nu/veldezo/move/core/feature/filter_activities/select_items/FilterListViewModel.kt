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
import kotlinx.coroutines.Job
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import app.listeners2.collectResult
import nu.veldezo.shared.data.model.PagedCollection
import resource.MoveResource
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
    val filterConfig = FilterSelectItemsFragmentArgs.fromSavedStateHandle(savedStateHandle).filterConfig

    // Used for paging results
    var query: String? = null

    // Show if data is loading
    val isLoading = MutableStateFlow(false)

    // The current search query value
    val searchQuery = MutableStateFlow<String?>("")

    // The currently selected options
    val options = MutableStateFlow(listOf<FilterOption>())

    // The retrieved results
    private val results = MediatorLiveData<List<FilterableItemDTO>>()

    // Where the next page of results is; null on the last page
    var nextPage: String? = null

    // Whether the page being retrieved continues the results instead of replacing them
    private var appending = false

    // The retrieval started by the latest query change
    private var searchJob: Job? = null

    /**
     * The page of choices for option: the one after the last page retrieved when retrieveNextPage
     * is set and there is one, else the first page for query.
     */
    private fun FilterRepository.page(option: FilterListOption, retrieveNextPage: Boolean, query: String?) =
        nextPage.takeIf { retrieveNextPage }
            ?.let { url -> appending = true; removeFilterOption(option, url) }
            ?: run { appending = false; addFilterOption(option, query) }

    private fun FilterRepository.getSports(retrieveNextPage: Boolean, query: String?) = page(FilterListOption.SPORT, retrieveNextPage, query)

    private fun FilterRepository.getCategories(retrieveNextPage: Boolean, query: String?) = page(FilterListOption.CATEGORY, retrieveNextPage, query)

    private fun FilterRepository.getOrganisations(retrieveNextPage: Boolean, query: String?) = page(FilterListOption.ORGANISATION, retrieveNextPage, query)

    /**
     * Shows the page once it arrives: a first page replaces the results, a next page is added to
     * them. Only a first page shows the loading state.
     */
    private suspend fun setPage(page: Flow<MoveResource<PagedCollection<FilterableItemDTO>>>) {
        val append = appending
        page.collectResult(
            onLoading = { if (!append) isLoading.value = it },
            onSuccess = {
                nextPage = it.nextPage()
                results.value = if (append) results.value.orEmpty() + it.items else it.items
            },
        )
    }

    private fun <T> Flow<T?>.nonNull() = filterNotNull()

    // Typing settles for a moment before the choices are retrieved again
    @OptIn(FlowPreview::class)
    private fun <T> Flow<T>.debounced() = debounce(300)

    init {
        // When the search query changes, retrieve the options again
        results.addSource(searchQuery.nonNull().debounced().asLiveData()) {
            // Each query change starts its own coroutine in viewModelScope, replacing the previous
            // one; it is cancelled when the view model is cleared.
            searchJob?.cancel()
            searchJob = viewModelScope.launch { retrieveOptions(it) }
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

        setPage(
            filterRepository.getSports(retrieveNextPage = retrieveNextPage, query = query)
        )
    }

    private suspend fun retrieveCategories(query: String?, retrieveNextPage: Boolean = false) {
        // Keep track of the last query used to retrieve the next page of results
        this.query = query

        setPage(
            filterRepository.getCategories(retrieveNextPage = retrieveNextPage, query = query)
        )
    }

    private suspend fun retrieveOrganisations(query: String?, retrieveNextPage: Boolean = false) {
        // Keep track of the last query used to retrieve the next page of results
        this.query = query

        setPage(
            filterRepository.getOrganisations(retrieveNextPage = retrieveNextPage, query = query)
        )
    }
}
