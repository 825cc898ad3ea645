/*
 * Seeds the test graph with twelve categories and builds the view model on a repository over the
 * graph's DAO, API and synchronizer. It then follows the view model's flows: first a page of ten
 * with categoryId set, then all twelve after retrieveNext with categoryId null, then ten again
 * after retrieve.
 */
package nu.veldezo.move.core.feature.categories

import app.data.TestGraph
import app.data.repository2.CategoryRepositoryImpl
import nu.veldezo.move.core.feature.general.await
import nu.veldezo.move.core.feature.general.seedWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The categories grid: ten a page, the next page on request, a refresh starting over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoriesViewModelTest {

    /**
     * Twelve seeded categories give one full page of ten and a second page of two.
     */
    private val graph = TestGraph(seedWith("categories", 12))

    @After
    fun tearDown() = graph.close()

    @Test
    fun gridPagesAndRefreshes() {
        val database = graph.database
        val viewModel = CategoriesViewModel(CategoryRepositoryImpl(database.categoryDao(), graph.api(), database.categorySynchronizer()))

        val first = viewModel.categories.await { it.size == 10 }
        assertEquals("Outdoor", first.first { it.id == 1 }.name)
        assertNotNull(viewModel.categoryId)
        // The next page is asked for only after the first load has finished.
        viewModel.isLoading.await { !it }

        viewModel.retrieveNext()
        viewModel.categories.await { it.size == 12 }
        assertNull(viewModel.categoryId)

        // retrieve starts over, so the list falls back from twelve to one page of ten.
        viewModel.retrieve()
        viewModel.categories.await { it.size == 10 }
        assertNotNull(viewModel.categoryId)
    }
}
