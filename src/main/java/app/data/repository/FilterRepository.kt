package app.data.repository

import app.data.repository2.FilterFlowMapper
import kotlinx.coroutines.flow.c0_2
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.data.model.dto.SaveableFilter

interface FilterRepository {

    fun getFilterState(): FilterFlowMapper
    /**
     * Add and remove pair a filter type with one selected string value.
     */
    fun addFilterOption(filterType: FilterListOption, selectedValue: String): c0_2
    fun removeFilterOption(filterType: FilterListOption, selectionValue: String): c0_2
    /**
     * saveFilter suspends instead of returning c0_2.
     */
    suspend fun saveFilter(saveFilter: SaveableFilter)
}
