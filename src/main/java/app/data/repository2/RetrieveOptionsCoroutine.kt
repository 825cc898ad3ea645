/*
 * Loads the first page of one filter option list from filterApi and maps each result to a
 * FilterableItemDTO with id, name and optional icon. Categories and organisations keep the API's
 * pagination.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO
import nu.veldezo.shared.data.model.PagedCollection

internal suspend fun retrieveOptions(
    option: FilterListOption,
    repository: FilterRepositoryImpl,
    query: String?,
): PagedCollection<FilterableItemDTO> = when (option) {
    // Sports are not paged
    FilterListOption.SPORT -> PagedCollection(
        null,
        repository.filterApi.getSports().map {
            // Sports keep their icon, and the null first argument leaves the collection without
            // pagination.
            FilterableItemDTO(
                id = it.id,
                name = it.name,
                icon = it.icon,
            )
        },
    )

    // Categories use their title as the name and carry no icon.
    FilterListOption.CATEGORY -> {
        val categories = repository.filterApi.getCategories(25)
        PagedCollection(
            categories.pagination,
            categories.items.map {
                FilterableItemDTO(
                    id = it.id,
                    name = it.title,
                    icon = null,
                )
            },
        )
    }

    FilterListOption.ORGANISATION -> {
        // Only this branch uses query; it is passed to searchOrganisations as given, null
        // included.
        val organisations = repository.filterApi.searchOrganisations(query, 25)
        PagedCollection(
            organisations.pagination,
            organisations.items.map {
                FilterableItemDTO(
                    id = it.id,
                    name = it.name,
                    icon = null,
                )
            },
        )
    }
}
