/*
 * Builds SearchActivitiesViewModel from a FilterGraph's filter, organisation and activity
 * repositories, with whatever pairs a test passes as its SavedStateHandle. Without a preset, the
 * results follow the filter saved through the filter repository. With a FilterPreset under
 * "preset", they follow that preset instead. tearDown closes the FilterGraph after each test.
 */
package nu.veldezo.move.core.feature.search_activities

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.data.model.dto.SaveableFilter
import nu.veldezo.move.core.data.model.local.FilterPreset
import nu.veldezo.move.core.feature.filter_activities.FilterGraph
import nu.veldezo.move.core.feature.filter_activities.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search results: activities and organisations for the saved filter, or for a preset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchActivitiesTest {

    private val data = FilterGraph()

    private fun results(vararg args: Pair<String, Any>) =
        SearchActivitiesViewModel(SavedStateHandle(mapOf(*args)), data.filters, data.organisations, data.activities)

    @After
    fun tearDown() = data.close()

    @Test
    fun savedFilterGivesMatchingActivitiesAndOrganisations() {
        // The filter is saved before the view model exists, so its first results already use the
        // query "o".
        runBlocking { data.filters.saveFilter(SaveableFilter(query = "o")) }

        val search = results()

        // Both sides are sorted, so only which five activities match counts; the three
        // organisations must come in the order listed.
        assertEquals(
            listOf("Yoga in the morning", "Running group", "Swimming lessons", "Street soccer", "Boxing for women").sorted(),
            search.activityItems.await { it.size == 5 }.map { it.name }.sorted(),
        )
        assertEquals(listOf("Buurtsport Oost", "SV Domstad", "Zwemclub De Golf"), search.organisationItems.await { it.size == 3 }.map { it.name })
    }

    @Test
    fun organisationPresetShowsItsActivitiesAndNoOrganisations() {
        val search = results("preset" to FilterPreset.Organisation(2, "Zwemclub De Golf"))

        // Organisation 2's two activities, compared sorted; under this preset the organisation
        // list is empty.
        assertEquals(listOf("Aqua fitness", "Swimming lessons"), search.activityItems.await { it.size == 2 }.map { it.name }.sorted())
        assertEquals(emptyList<Any>(), search.organisationItems.await())
    }
}
