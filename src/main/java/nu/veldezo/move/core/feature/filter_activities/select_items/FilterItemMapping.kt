package nu.veldezo.move.core.feature.filter_activities.select_items

import app.filter.model.FilterOption
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO

// Mapping between the data class used in the UI and the DTO.
fun FilterOption.toFilterableItemDTO(): FilterableItemDTO {
    // selected is set after construction, so the DTO keeps the UI selection state.
    return FilterableItemDTO(id, name, icon).also { it.selected = selected }
}

/**
 * Keeps the DTO's selected flag, so selection survives the round trip.
 */
fun FilterableItemDTO.toFilterOption(): FilterOption {
    return FilterOption(id, name, icon, selected)
}
