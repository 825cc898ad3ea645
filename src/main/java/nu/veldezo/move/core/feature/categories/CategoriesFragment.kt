/*
 * Shows categories in a swipe-to-refresh grid and opens a category's detail screen on tap. Refresh
 * gestures call the view model's retrieve and adapter retries call retrieveNext. The view model's
 * loading flag and category list are observed through the view lifecycle. Clicks are reported to
 * analytics before navigating with the category id.
 */
package nu.veldezo.move.core.feature.categories

import analytics.events.AnalyticsSink
import analytics.events.CategoriesClickCategory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.recycler.GridSpacingDecoration
import categories2.ActionCategoriesToCategoryDetail
import categories2.CategoriesAdapter
import categories2.CategoriesListObserver
import categories2.CategoriesSpanSizeLookup
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import app.listeners2.navigateSafe as navigateTo
import navigation.lazyNavController as navigator
import javax.inject.Inject
import nu.veldezo.move.blijvansport.R
import app.activity.model.Category
import nu.veldezo.move.core.databinding.FragmentCategoriesBinding
import quanebex.viewBinding

@AndroidEntryPoint(Fragment::class)
class CategoriesFragment : Hilt_CategoriesFragment(R.layout.fragment_categories) {
    val viewModel by viewModels<CategoriesViewModel>()
    /**
     * The trailing block detaches the adapter, a fragment field that outlives each view, so it
     * keeps no reference to an old RecyclerView.
     */
    val binding by viewBinding(FragmentCategoriesBinding::bind) {
        recycler.adapter = null
    }

    private val navigator by navigator()

    /**
     * Hilt fills this in when the fragment attaches, so showCategoryDetail can use it.
     */
    @Inject
    lateinit var analytics: AnalyticsSink

    // Handles the category items
    val adapter = CategoriesAdapter(
        onRetry = { viewModel.retrieveNext() },
        onCategoryClick = ::showCategoryDetail,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navigator.navigateUp() }

        // Both colors come from theme attributes and fall back to black if an attribute is not
        // resolved.
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(
            MaterialColors.getColor(requireContext(), R.attr.colorSurface, Color.BLACK),
        )
        binding.swipeRefresh.setColorSchemeColors(
            MaterialColors.getColor(requireContext(), R.attr.colorPrimary, Color.BLACK),
        )
        // A pull reloads the first page; the spinner then follows isLoading.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.retrieve()
        }

        // The layout must declare a GridLayoutManager on the recycler, or this cast throws
        // ClassCastException.
        val layoutManager = binding.recycler.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = CategoriesSpanSizeLookup(this, layoutManager) // Handles the spanning of the category items
        // Spacing is computed from the same span count the lookup uses.
        binding.recycler.addItemDecoration(
            GridSpacingDecoration(
                layoutManager.spanCount,
            ),
        )
        binding.recycler.adapter = adapter

        // Observe the loading state and the categories
        viewModel.apply {
            // Bound to viewLifecycleOwner, so observers go away with each view and are not
            // duplicated when the view is recreated.
            isLoading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
            categories.observe(viewLifecycleOwner, CategoriesListObserver(this@CategoriesFragment))
        }
    }

    /**
     * Navigate to category detail screen
     */
    private fun showCategoryDetail(category: Category) {
        // Tracked before navigating, with the category name as the event payload.
        analytics.track(CategoriesClickCategory(category.name))
        navigator.navigateTo(ActionCategoriesToCategoryDetail(category.id))
    }
}
