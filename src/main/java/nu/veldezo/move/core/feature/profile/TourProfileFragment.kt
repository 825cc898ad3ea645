/*
 * Shows a tour in a ViewPager2 with a page indicator, inside a parent fragment whose
 * ProfileViewModel it shares. onViewCreated attaches the toolbar and button listeners. It also
 * fills the pager adapter with every TourItem value and registers a page callback that moves the
 * indicator. The binding's teardown block removes that callback and the adapter.
 */
package nu.veldezo.move.core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.CallbackAdapter
import app.listeners.ViewClickListener
import navigation.lazyNavController
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.core.databinding.FragmentProfileTourBinding
import nu.veldezo.move.core.feature.profile.tour.TourItem
import quanebex.viewBinding
import tour.TourAdapter

@AndroidEntryPoint
class TourProfileFragment : Hilt_TourProfileFragment() {

  private val binding by viewBinding(FragmentProfileTourBinding::bind) {
    pager.unregisterOnPageChangeCallback(pageChangeListener)
    pager.adapter = null
  }

  // Shares the view model of the parent fragment
  val viewModel: ProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })

  val navigator by lazyNavController()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    binding.profileToolbar.setOnMenuItemClickListener(CallbackAdapter(20, this))

    binding.tourLoginButton.setOnClickListener(ViewClickListener(12, this))

    binding.tourRegisterButton.setOnClickListener(CallbackAdapter(15, this))

    binding.pager.apply {
      adapter = TourAdapter().apply {
        items.addAll(TourItem.values())
      }
      registerOnPageChangeCallback(pageChangeListener)
    }

    // The count is read after the adapter is filled, and it is 0 if no adapter is set.
    binding.pagerIndicator.setCount(binding.pager.adapter?.itemCount ?: 0)
  }

  /**
   * This property initialiser runs when the fragment is constructed, so the callback exists before
   * onViewCreated registers it.
   */
  private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      binding.pagerIndicator.setSelection(position)
    }
  }
}
