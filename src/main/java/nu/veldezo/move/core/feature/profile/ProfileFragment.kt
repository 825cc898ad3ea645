/*
 * Runs the profile screen. When authentication reports ready, it starts a profile fetch. It then
 * hands each LiveData of ProfileViewModel to a handler object built with this fragment. It also
 * listens for a fragment result from the e-mail verification screen, and that result feeds back
 * into errorEvent. The observers are bound to viewLifecycleOwner, so they are dropped when the
 * view is destroyed and added again on each onViewCreated.
 */
package nu.veldezo.move.core.feature.profile

import analytics.events.AnalyticsSink
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.auth.MapHost
import navigation.lazyNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentProfileBinding
import nu.veldezo.move.core.feature.profile.email_verification.EmailVerificationFragment
import profile.handlers.LoginClickHandler
import profile.handlers.LoadingOverlayObserver
import profile.handlers.LogoutClickHandler
import profile.handlers.NewProfileOnboardingObserver
import profile.handlers.ProfileFragmentSwitchObserver
import profile.handlers.retrieveProfile
import quanebex.setTrue
import quanebex.viewBinding

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

  @Inject
  lateinit var tracker: AnalyticsSink

  @Inject
  lateinit var authentication: MapHost

  val binding by viewBinding(FragmentProfileBinding::bind)

  val viewModel: ProfileViewModel by viewModels()

  val navigator by lazyNavController()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    if (authentication.isReady()) {
      // The fetch runs in viewModelScope, not the view's scope, so it keeps running while the view
      // is recreated. It is skipped entirely when authentication is not ready.
      viewModel.viewModelScope.launch { retrieveProfile(viewModel, false, false) }
    }

    viewModel.loading.observe(viewLifecycleOwner, LoadingOverlayObserver(this))
    viewModel.refreshEvent.observe(viewLifecycleOwner, NewProfileOnboardingObserver(this))
    viewModel.profile.observe(viewLifecycleOwner, ProfileFragmentSwitchObserver(this))
    viewModel.logoutEvent.observe(viewLifecycleOwner, LogoutClickHandler(this))
    viewModel.errorEvent.observe(viewLifecycleOwner, LoginClickHandler(this))
    // "I have confirmed my e-mail" comes back here to sign in with the account.
    setFragmentResultListener(EmailVerificationFragment.LOGIN_REQUEST) { _, _ -> viewModel.errorEvent.setTrue() }
  }
}
