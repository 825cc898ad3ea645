/*
 * Builds the activities screen as one scrolling list made of up to five section adapters joined by
 * a ConcatAdapter, plus pull-to-refresh, a top app bar and a map button. The adapters are fields
 * created with the fragment, and they survive view recreation. onViewCreated wires the views and
 * listeners, loads the upcoming session when authentication is ready, then subscribes observers
 * built around this fragment to five view-model streams. Most item and header callbacks record an
 * analytics event first, then navigate through navigateSafely.
 */
package nu.veldezo.move.core.feature.activities

import activities.ActivitiesListener
import activities.AgendaDialogAction
import activities.AllHeaderUpdate
import activities.BannerUpdate
import activities.CategoriesHeaderUpdate
import activities.CategoryDetailAction
import activities.ClickHandler
import activities.MyActivityHeaderUpdate
import activities.RecommendedHeaderUpdate
import analytics.events.ActivitiesClickAllEvent
import analytics.events.ActivitiesClickCalendarEvent
import analytics.events.ActivitiesClickCategoryEvent
import analytics.events.ActivitiesClickCategorySeeAllEvent
import analytics.events.ActivitiesClickRecommendedEvent
import analytics.events.ActivitiesClickUpcomingEvent
import analytics.events.AnalyticsSink
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.auth.MapHost
import banners.BannerAdapter
import app.activities.adapter2.ActivitiesAdapter as CalendarActivitiesAdapter
import categories.ActivitiesListAdapter
import com.google.android.material.color.MaterialColors.getColor as resolveColor
import dagger.hilt.android.AndroidEntryPoint
import app.ui.recycler.SectionSpacingDecoration
import app.ui.recycler.VerticalSpacingDecoration
import app.main2.ActionToActivityDetail
import app.main2.ActionToSessionDetail
import app.global.EnabledFeatures
import javax.inject.Inject
import app.activities.adapter.ActivitiesAdapter as AllActivitiesAdapter
import navigation.lazyNavController
import app.listeners2.navigateSafe as navigateSafely
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.ui.Banner
import app.activity.model.CalendarItem
import app.activity.model.Category
import app.activity.model.ListedActivity
import app.activity.model.RecommendedActivity
import nu.veldezo.move.core.databinding.FragmentActivitiesBinding
import nu.veldezo.move.core.global.Feature
import recommended.ActivitiesAdapter as RecommendedActivitiesAdapter
import quanebex.openUrlInFragment
import quanebex.viewBinding

@AndroidEntryPoint
class ActivitiesFragment : Hilt_ActivitiesFragment(R.layout.fragment_activities) {

    /**
     * The block given to viewBinding clears the recycler's adapter, so the adapter fields, which
     * outlive the view, are detached from the old RecyclerView.
     */
    val binding by viewBinding(FragmentActivitiesBinding::bind) {
        recycler.adapter = null
    }

    val viewModel: ActivitiesViewModel by viewModels()
    val navController by lazyNavController()

    @Inject
    lateinit var authentication: MapHost

    @Inject
    lateinit var analytics: AnalyticsSink

    /**
     * This adapter reaches the list only when the PersonalCalendar feature is enabled (see
     * concatAdapter). Its login-required callback leads to the profile screen.
     */
    val calendarAdapter = CalendarActivitiesAdapter(
        onItemClick = ::showDetailForCalendarItem,
        onLoginRequired = ::showProfile,
        onPlanActivity = ::showAgendaDialog
    ).apply {
        // ConcatAdapter works out its own restoration policy from its children, so each child sets
        // ALLOW to let scroll position restore as soon as the adapter is attached.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    val categoriesAdapter = ActivitiesListAdapter(
        onHeaderAction = ::showCategoriesDialog,
        onItemClick = ::showCategoryDetail
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    val bannerAdapter = BannerAdapter(
        onBannerClick = ::openBannerUrl
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    val recommendedAdapter = RecommendedActivitiesAdapter(
        onHeaderAction = ::showRecommendedActivities,
        onActivityClick = ::showDetailForRecommendActivity
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    val allActivitiesAdapter = AllActivitiesAdapter(
        onItemClick = ::showDetailForAllActivityItem,
        onLoadNext = {
            viewModel.nextPage?.let {
                viewModel.loadNextPage(it)
            }
        }
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    /**
     * Being lazy, the feature flag is read once, on first use, and later views reuse the same
     * ConcatAdapter. The order of adds is the on-screen section order. For example, with
     * PersonalCalendar off, categories becomes the first of four sections.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        val adapters = buildList<RecyclerView.Adapter<out RecyclerView.ViewHolder>> {
            if (EnabledFeatures.isEnabled(Feature.PersonalCalendar))
                add(calendarAdapter)
            add(categoriesAdapter)
            add(bannerAdapter)
            add(recommendedAdapter)
            add(allActivitiesAdapter)
        }

        ConcatAdapter(adapters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        recycler.apply {
            adapter = concatAdapter
            addItemDecoration(VerticalSpacingDecoration(R.dimen.spacing_general))
            addItemDecoration(SectionSpacingDecoration())
        }

        srlRefresh.apply {
            // MaterialColors.getColor returns the fallback Color.BLACK when the theme attribute
            // cannot be resolved.
            setProgressBackgroundColorSchemeColor(
                resolveColor(requireContext(), R.attr.colorSurface, Color.BLACK)
            )
            setColorSchemeColors(
                resolveColor(requireContext(), R.attr.colorPrimary, Color.BLACK)
            )
            // The same ActivitiesListener type also handles toolbar menu clicks below. Each gets
            // its own instance wrapping this fragment.
            setOnRefreshListener(ActivitiesListener(this@ActivitiesFragment))
        }

        topAppBar.apply {
            setTitle(R.string.activities_title)
            // The bell icon and its click handler are set only when notifications are enabled and
            // authentication is ready. Otherwise the bar has no navigation icon.
            if (EnabledFeatures.isEnabled(Feature.Notifications) && authentication.isReady()) {
                setNavigationIcon(R.drawable.ic_menu_bell)
                setNavigationOnClickListener(ClickHandler(this@ActivitiesFragment, 0))
            }
            if (EnabledFeatures.isEnabled(Feature.Search)) {
                // The menu-item listener below is attached even when this search menu is not
                // inflated.
                inflateMenu(R.menu.menu_toolbar_search)
            }
            setOnMenuItemClickListener(ActivitiesListener(this@ActivitiesFragment))
        }

        fabMap.setOnClickListener(ClickHandler(this@ActivitiesFragment, 1))

        // This check goes through the view model's own authentication, not the injected field used
        // for the bell icon.
        if (viewModel.authentication.isReady()) {
            viewModel.loadUpcomingSession()
        }

        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again on each onViewCreated.
        viewModel.activityScreenState.observe(viewLifecycleOwner, MyActivityHeaderUpdate(this@ActivitiesFragment))
        viewModel.categories.observe(viewLifecycleOwner, CategoriesHeaderUpdate(this@ActivitiesFragment))
        viewModel.selectedItemLive.observe(viewLifecycleOwner, BannerUpdate(this@ActivitiesFragment))
        viewModel.recommendedActivities.observe(viewLifecycleOwner, RecommendedHeaderUpdate(this@ActivitiesFragment))
        viewModel.activities.observe(viewLifecycleOwner, AllHeaderUpdate(this@ActivitiesFragment))
    }

    /**
     * Tracks the category name, then navigates with the category id.
     */
    private fun showCategoryDetail(category: Category) {
        analytics.track(ActivitiesClickCategoryEvent(category.name))
        navController.navigateSafely(CategoryDetailAction(category.id))
    }

    private fun showCategoriesDialog() {
        analytics.track(ActivitiesClickCategorySeeAllEvent)
        // The categories, profile and recommended destinations use action-only directions, so no
        // arguments are passed.
        navController.navigateSafely(ActionOnlyNavDirections(R.id.action_activities_to_categories))
    }

    /**
     * The only click path here that records no analytics event besides profile and the recommended
     * header.
     */
    private fun openBannerUrl(banner: Banner) {
        openUrlInFragment(url = banner.url)
    }

    private fun showDetailForCalendarItem(item: CalendarItem) {
        analytics.track(ActivitiesClickUpcomingEvent(item.activity))
        // Session detail needs both the activity id and the calendar item's own id.
        navController.navigateSafely(ActionToSessionDetail(item.activityId, item.id))
    }

    private fun showProfile() {
        navController.navigateSafely(ActionOnlyNavDirections(R.id.action_activities_to_profile))
    }

    private fun showAgendaDialog() {
        analytics.track(ActivitiesClickCalendarEvent)
        // Reached from the calendar adapter's plan-activity callback.
        navController.navigateSafely(AgendaDialogAction())
    }

    /**
     * Opens the same activity-detail destination as recommended items, but tracks a separate event
     * type.
     */
    private fun showDetailForAllActivityItem(activity: ListedActivity) {
        analytics.track(ActivitiesClickAllEvent(activity.name))
        navController.navigateSafely(ActionToActivityDetail(activity.id))
    }

    private fun showDetailForRecommendActivity(activity: RecommendedActivity) {
        analytics.track(ActivitiesClickRecommendedEvent(activity.name))
        navController.navigateSafely(ActionToActivityDetail(activity.id))
    }

    private fun showRecommendedActivities() {
        // Triggered by the recommended section's header action. No analytics event is tracked
        // here.
        navController.navigateSafely(ActionOnlyNavDirections(R.id.action_activities_to_recommendedActivities))
    }
}
