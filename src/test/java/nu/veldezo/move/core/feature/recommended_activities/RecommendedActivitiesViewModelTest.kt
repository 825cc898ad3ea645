/*
 * Checks the paging of RecommendedActivitiesViewModel on a seed enlarged past one page. The first
 * await gives page one, and retrieveNextPage fetches the next. nextPageToken tells whether another
 * page remains.
 */
package nu.veldezo.move.core.feature.recommended_activities

import app.data.TestGraph
import app.data.repository2.ActivityRepositoryImpl
import nu.veldezo.move.core.feature.general.await
import nu.veldezo.move.core.feature.general.seedWith
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recommended activities: those with a coming session, ten a page, the next page on request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendedActivitiesViewModelTest {

    // Seven more activities, each with a session tomorrow: more than a page of recommendations.
    private val graph = TestGraph(JSONObject(seedWith("activities", 13)).apply {
        val sessions = getJSONArray("sessions")
        // The first session on day 1 is the template that every extra session copies.
        val tomorrow = (0 until sessions.length()).map { sessions.getJSONObject(it) }.first { it.getInt("day") == 1 }
        // 1006..1012 is seven ids. Each copy is a new JSONObject parsed from the template's text,
        // so setting id and activity_id changes neither the template nor the other copies.
        for (id in 1006..1012) sessions.put(JSONObject(tomorrow.toString()).put("id", id).put("activity_id", id))
    }.toString())

    @After
    fun tearDown() = graph.close()

    @Test
    fun recommendedActivitiesPageByPage() {
        val database = graph.database
        val viewModel = RecommendedActivitiesViewModel(
            ActivityRepositoryImpl(graph.moshi, graph.api(), database.activityRepository(), database.categorySynchronizer()),
        )

        val first = viewModel.activities.await { it.isNotEmpty() }
        // Every recommended item has a start time, that is, a coming session; a non-null token
        // means there are more pages.
        assertTrue(first.all { it.startDateTime != null })
        assertNotNull(viewModel.nextPageToken)

        viewModel.retrieveNextPage()
        val all = viewModel.activities.await { it.size > first.size }
        // The next page is appended without repeating any id, and the token is null once the last
        // page is in.
        assertEquals(all.map { it.id }.distinct(), all.map { it.id })
        assertNull(viewModel.nextPageToken)
    }
}
