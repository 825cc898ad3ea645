/*
 * Switches the child fragment in the profile container by login state: no profile shows
 * TourProfileFragment, and a profile shows LoggedInProfileFragment. Classes are compared, so
 * repeated updates in the same state keep the current fragment and its state.
 */
package profile.handlers

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.activity.model.Profile
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.profile.LoggedInProfileFragment
import nu.veldezo.move.core.feature.profile.ProfileFragment
import nu.veldezo.move.core.feature.profile.TourProfileFragment

class ProfileFragmentSwitchObserver(val fragment: ProfileFragment) : (Profile?) -> Unit {
    override fun invoke(profile: Profile?) {
        val fragmentContainer = fragment.binding.profileFragmentContainer
        // With an empty container the fallback is a plain Fragment, whose class matches neither
        // choice, so the first call always replaces.
        val currentFragment = fragmentContainer.getFragment<Fragment>() ?: Fragment()

        val newFragment = if (profile == null) TourProfileFragment() else LoggedInProfileFragment()

        // Replace fragment only if it's different
        if (newFragment::class.java != currentFragment::class.java) {
            fragment.childFragmentManager.commit {
                // Animations are set before replace so that they apply to it.
                setCustomAnimations(
                    R.animator.nav_default_enter_anim,
                    R.animator.nav_default_exit_anim,
                    R.animator.nav_default_pop_enter_anim,
                    R.animator.nav_default_pop_exit_anim
                )
                replace(R.id.profileFragmentContainer, newFragment)
            }
        }
    }
}
