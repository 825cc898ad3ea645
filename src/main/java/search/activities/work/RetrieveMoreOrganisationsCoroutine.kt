/*
 * Fetches the organisation page at nextPageUrl without loading updates, handing each successful
 * page to processOrganisationPage with false, unlike the query-based refresh.
 */
package search.activities.work

import app.listeners2.collectResult as collectPages
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesViewModel

suspend fun SearchActivitiesViewModel.RetrieveMoreOrganisationsCoroutine(nextPageUrl: String) {
    organisationRepository.getMoreOrganisations(nextPageUrl)
        .collectPages(onSuccess = { collection ->
            processOrganisationPage(collection, false)
        })
}
