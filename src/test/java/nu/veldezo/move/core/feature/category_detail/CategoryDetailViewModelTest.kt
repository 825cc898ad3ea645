/*
 * Fills the category store through getCategories(10) before building the detail view model, so
 * category 2 can be read for the header. The view model gets that id through the SavedStateHandle
 * key "categoryId". Its activities arrive five at a time. The second page is loaded through a
 * NextPageLoader given the view model's nextPage, after which nextPage is null.
 */
package nu.veldezo.move.core.feature.category_detail

import androidx.lifecycle.SavedStateHandle
import app.categorydetail.NextPageLoader
import app.data.TestGraph
import app.data.data
import app.data.repository2.ActivityRepositoryImpl
import app.data.repository2.CategoryRepositoryImpl
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.feature.general.await
import nu.veldezo.move.core.feature.general.seedWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A category's screen: its name and image from the stored category, its activities five a page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryDetailViewModelTest {

    // Activity 1 (Relax) copied to 8 activities: eight in category 2.
    private val graph = TestGraph(seedWith("activities", 13))

    @After
    fun tearDown() = graph.close()

    @Test
    fun headerAndActivitiesOfTheCategoryPageByPage() {
        val database = graph.database
        val categories = CategoryRepositoryImpl(database.categoryDao(), graph.api(), database.categorySynchronizer())
        // Categories are fetched and stored first, so category 2's name can be read from the
        // store.
        categories.getCategories(10).data()
        val activities = ActivityRepositoryImpl(graph.moshi, graph.api(), database.activityRepository(), database.categorySynchronizer())
        val viewModel = CategoryDetailViewModel(SavedStateHandle(mapOf("categoryId" to 2)), activities, categories)

        assertEquals("Relax", viewModel.category.await { true }.name)
        val first = viewModel.activities.await { it.isNotEmpty() }
        assertEquals(5, first.size)
        // Only activity 1 and its copies, ids of 1000 and up, belong to category 2.
        assertTrue(first.all { it.id == 1 || it.id >= 1000 })

        // Drives the loader with the view model's nextPage, which the first page left set.
        runBlocking { NextPageLoader(viewModel, viewModel.nextPage!!).load() }
        val all = viewModel.activities.await { it.size > 5 }
        // Across both pages all eight activities of category 2 appear, and no page is left.
        assertEquals(8, all.map { it.id }.distinct().size)
        assertNull(viewModel.nextPage)
    }
}
