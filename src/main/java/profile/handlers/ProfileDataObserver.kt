/*
 * Binds a profile to the logged-in profile screen. The avatar is loaded with Coil using a
 * crossfade, the full name is shown, and the preferred sports fill the interests list.
 */
package profile.handlers

import androidx.lifecycle.Observer
import app.activity.model.Profile
import nu.veldezo.move.core.feature.profile.LoggedInProfileFragment

class ProfileDataObserver<T>(val fragment: LoggedInProfileFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Null values are skipped, so the screen keeps its previous contents.
        value?.let {
            val profile = it as Profile
            fragment.binding.apply {
                val imageLoader = coil.Coil.imageLoader(profileAvatar.context)
                val request = coil.request.ImageRequest.Builder(profileAvatar.context)
                request.data(profile.avatarUrl)
                request.target(profileAvatar)
                request.crossfade(true)
                imageLoader.enqueue(request.build())
                profileName.text = profile.fullName
            }

            // Missing preferences clear the interests list by submitting an empty one.
            fragment.interestsAdapter.submitList(profile.preferences?.sports ?: emptyList())
        }
    }
}
