/*
 * Keeps the activity filter being edited, publishes it through a StateFlow and saves it through
 * the repository. Edits go through updateFilter. applyFilter then saves the working copy and
 * returns it.
 */
package app.filter2

import app.data.repository.FilterRepository
import mapping.toSaveableFilter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class FilterStore(
    val filterRepository: FilterRepository,
) {

    private var _filter: MoveActivityFilter = MoveActivityFilter()
    /**
     * Setting this changes only the working copy, and writing filterState changes only the flow.
     * Only updateFilter keeps both in step.
     */
    var filter: MoveActivityFilter
        get() = _filter
        set(value) {
            _filter = value
        }

    private val _filterFlow = MutableStateFlow(MoveActivityFilter())
    val filterFlow: StateFlow<MoveActivityFilter> = _filterFlow

    /** The published filter, written as a whole (the form's start and reset). */
    val filterState get() = _filterFlow

    /** The options chosen for each list of the select-items screen. */
    val sports get() = filterFlow.map { it.sports.orEmpty().filter { option -> option.selected } }
    /**
     * Each read of these getters builds a new mapped flow. A null list gives an empty one.
     */
    val categories get() = filterFlow.map { it.categories.orEmpty().filter { option -> option.selected } }
    val organisations get() = filterFlow.map { it.organisations.orEmpty().filter { option -> option.selected } }


    fun updateFilter(block: MoveActivityFilter.() -> MoveActivityFilter) {
        _filter = block(_filter)
        // StateFlow drops a value equal to the current one, so a block that returns an unchanged
        // filter emits nothing.
        _filterFlow.value = _filter
    }

    suspend fun applyFilter(): MoveActivityFilter {
        // The working copy is saved, not the flow's value. If saving throws, the exception reaches
        // the caller and nothing is returned.
        filterRepository.saveFilter(_filter.toSaveableFilter())

        return _filter
    }

}
