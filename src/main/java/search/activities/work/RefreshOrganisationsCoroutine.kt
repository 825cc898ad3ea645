/*
 * Searches organisations by a text query, reporting loading states through loading and giving each
 * successful page to processOrganisationPage with true.
 */
package search.activities.work

import app.listeners2.collectResult as collectPages
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesViewModel

suspend fun SearchActivitiesViewModel.RefreshOrganisationsCoroutine(
    query: String,
) {
    organisationRepository.searchOrganisations(query)
        .collectPages(loading::emit, onSuccess = { collection ->
            processOrganisationPage(collection, true)
        })
}
