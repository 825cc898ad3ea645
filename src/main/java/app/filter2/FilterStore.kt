package app.filter2

import app.data.repository.FilterRepository
import app.mapping.toSaveableFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class FilterStore(
    private val filterRepository: FilterRepository,
) {

    private var _filter: MoveActivityFilter = MoveActivityFilter()
    val filter: MoveActivityFilter
        get() = _filter

    private val _filterFlow = MutableStateFlow(MoveActivityFilter())
    val filterFlow: StateFlow<MoveActivityFilter> = _filterFlow


    /**
     * Applies block to the current filter, then publishes it, so filter and filterFlow hold the
     * same value after each update.
     */
    fun updateFilter(block: MoveActivityFilter.() -> MoveActivityFilter) {
        _filter = block(_filter)
        _filterFlow.value = _filter
    }

    /**
     * Persists the current filter and returns it; filterFlow is not touched.
     */
    suspend fun applyFilter(): MoveActivityFilter {
        filterRepository.saveFilter(_filter.toSaveableFilter())

        return _filter
    }

}
