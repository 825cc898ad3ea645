/*
 * Shows one category's header and a paged list of its activities, reading both from
 * CategoryDetailViewModel. The RecyclerView's adapter asks for the next page when needed, and that
 * page loads in the view model's scope. Item taps are tracked in analytics and then open the
 * activity detail screen. Observers are bound to the view lifecycle, so LiveData stops delivering
 * once the view is destroyed.
 */
package nu.veldezo.move.core.feature.category_detail

import analytics.events.AnalyticsSink
import analytics.events.CategoryClickActivity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.activities.adapter.ActivitiesAdapter
import app.activity.model.ListedActivity
import app.binding.FragmentCategoryDetailBinding
import app.categorydetail.CategoryActivitiesBinder
import app.categorydetail.CategoryImageBinder
import app.categorydetail.NextPageLoader
import app.main2.ActionToActivityDetail
import navigation.lazyNavController as navControllerLazy
import app.listeners2.navigateSafe as navigateTo
import app.ui.recycler.VerticalSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.move.blijvansport.R
import quanebex.viewBinding

@AndroidEntryPoint
class CategoryDetailFragment : Hilt_CategoryDetailFragment(R.layout.fragment_category_detail) {
    @Inject
    lateinit var analytics: AnalyticsSink

    /**
     * The trailing block sets the recycler's adapter to null, so the RecyclerView no longer holds
     * the fragment-owned adapter field.
     */
    val binding by viewBinding(FragmentCategoryDetailBinding::bind) {
        recycler.adapter = null
    }
    val viewModel: CategoryDetailViewModel by viewModels()
    private val navController by navControllerLazy()

    /**
     * Nothing happens when nextPage is null, which means there are no more pages. The load runs in
     * viewModelScope, so it continues if the view goes away mid-request.
     */
    val adapter: ActivitiesAdapter = ActivitiesAdapter(::showActivityDetail, onLoadNext = {
        viewModel.also { viewModel ->
            viewModel.nextPage?.let { nextPage ->
                viewModel.viewModelScope.launch { NextPageLoader(viewModel, nextPage).load() }
            }
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }

        binding.recycler.apply {
            adapter = this@CategoryDetailFragment.adapter
            addItemDecoration(VerticalSpacingDecoration(R.dimen.spacing_general))
        }

        // Binders receive the fragment, so they can reach its binding and adapter when data
        // arrives.
        viewModel.category.observe(viewLifecycleOwner, CategoryImageBinder(this))
        viewModel.activities.observe(viewLifecycleOwner, CategoryActivitiesBinder(this))
    }

    private fun showActivityDetail(activity: ListedActivity) {
        // The click is tracked only once the category has loaded, but navigation happens either
        // way.
        viewModel.category.value?.also {
            analytics.track(
                CategoryClickActivity(
                    it.name,
                    activity.name,
                )
            )
        }

        navController.navigateTo(ActionToActivityDetail(activity.id))
    }
}
