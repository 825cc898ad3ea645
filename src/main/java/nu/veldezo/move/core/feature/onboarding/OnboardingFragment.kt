/*
 * Runs onboarding as a pager the user cannot swipe, so only the next and previous buttons and the
 * system back key change pages. The view model is shared across the onboarding navigation graph,
 * and the observers attached in onViewCreated react to its LiveData. Whether the intro is skipped
 * comes from the newProfile argument. That flag sets both the adapter's pages and where the first
 * and last pages lead.
 */
package nu.veldezo.move.core.feature.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentOnboardingBinding
import app.onboarding.BackPressedLambda
import app.onboarding.LoadingStateLambda
import app.onboarding.NextButtonEnabledLambda
import app.onboarding.OnboardingFragmentArgs
import app.onboarding.OnboardingObserver
import app.onboarding.OnboardingPageChangeCallback
import app.onboarding.PreviousButtonEnabledLambda
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.blijvansport.R
import quanebex.viewBinding

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment(R.layout.fragment_onboarding) {

    /**
     * The block passed here clears the pager's adapter and unregisters the page callback, undoing
     * what onViewCreated attaches.
     */
    val binding by viewBinding(FragmentOnboardingBinding::bind) {
        pager.adapter = null
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Scoped to the onboardingGraph back stack entry, so every destination in that graph gets the
     * same instance.
     */
    val viewModel: OnboardingViewModel by hiltNavGraphViewModels(R.id.onboardingGraph)

    val navController by lazy { findNavController() }

    private val args: OnboardingFragmentArgs by navArgs()

    /**
     * Lazy because navigation arguments are only read once the fragment has its arguments.
     */
    private val isFirstPage: Boolean by lazy { args.newProfile }

    val pagerAdapter: OnboardingPagerAdapter by lazy { OnboardingPagerAdapter(this, shouldSkipIntro()) }
    private val pageChangeCallback = OnboardingPageChangeCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle and enabled from the start, so system back always goes
        // through goToPreviousPage instead of popping the fragment.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goToPreviousPage()
            }
        })
    }

    fun shouldSkipIntro(): Boolean {
        return isFirstPage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pager.run {
            // With swiping off, page changes only come through goToNextPage and goToPreviousPage,
            // where the end-of-questions rules live.
            isUserInputEnabled = false
            adapter = pagerAdapter

            registerOnPageChangeCallback(pageChangeCallback)
        }

        binding.apply {
            nextButton.setOnClickListener { goToNextPage() }
            previousButton.setOnClickListener { goToPreviousPage() }
        }

        // Observers use the view lifecycle, so they detach when the view is destroyed even though
        // the fragment lives on.
        viewModel.currentStepLiveData.observe(viewLifecycleOwner, OnboardingObserver(this))
        viewModel.canContinueLiveData.observe(viewLifecycleOwner, NextButtonEnabledLambda(this))

        viewModel.avatarReadyLiveData.observe(viewLifecycleOwner, PreviousButtonEnabledLambda(this))

        viewModel.saveEnabledLiveData.observe(viewLifecycleOwner, LoadingStateLambda(this))

        viewModel.completionTrigger.observe(viewLifecycleOwner, BackPressedLambda(this))
    }

    /**
     * The next button: the next page, or at the end of the questions the preferences are sent (the
     * view model's completion then moves on). With the intro skipped (a new profile) the questions
     * end at the second-to-last page and the last page leaves onboarding.
     */
    fun goToNextPage() {
        val currentItem = binding.pager.currentItem
        val lastPage = pagerAdapter.itemCount - 1
        // With 5 pages, lastPage is 4. With the intro skipped, page 3 sends preferences and page 4
        // navigates up. Otherwise page 4 sends preferences, and every earlier page advances by
        // one.
        when {
            shouldSkipIntro() && currentItem == lastPage - 1 -> viewModel.sendPreferences()
            shouldSkipIntro() && currentItem == lastPage -> navController.navigateUp()
            !shouldSkipIntro() && currentItem == lastPage -> viewModel.sendPreferences()
            else -> binding.pager.currentItem = currentItem + 1
        }
    }

    fun goToPreviousPage() {
        val currentPage = binding.pager.currentItem
        // Leaving onboarding from the first page only happens when the intro is shown. Otherwise
        // the pager is simply stepped back.
        if (!shouldSkipIntro() && currentPage == 0) {
            navController.navigateUp()
        } else {
            binding.pager.currentItem -= 1
        }
    }
}
