/*
 * Fetches one page of filter choices for an option from the repository's filter API using the
 * optional query, and turns each organisation or category into a FilterableItemDTO while keeping
 * the API's pagination.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO
import nu.veldezo.shared.data.model.PagedCollection

class RetrieveNextPage(
    private val option: FilterListOption,
    private val repository: FilterRepositoryImpl,
    private val query: String?,
) {
    /**
     * Any option other than ORGANISATION or CATEGORY makes no API call and returns a
     * PagedCollection built from null alone.
     */
    suspend operator fun invoke(): PagedCollection<FilterableItemDTO> = when (option) {
        FilterListOption.ORGANISATION -> repository.filterApi.getOrganisations(query).let { dtos ->
            PagedCollection(dtos.pagination, dtos.items.map {
                FilterableItemDTO(it.id, it.name, null)
            })
        }

        FilterListOption.CATEGORY -> repository.filterApi.getCategories(query).let { dtos ->
            PagedCollection(dtos.pagination, dtos.items.map {
                FilterableItemDTO(it.id, it.title, null)
            })
        }

        else -> PagedCollection(null)
    }
}
