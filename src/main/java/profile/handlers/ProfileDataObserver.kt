package profile.handlers

import androidx.lifecycle.Observer
import app.activity.model.Profile
import nu.veldezo.move.core.feature.profile.LoggedInProfileFragment

class ProfileDataObserver<T>(val fragment: LoggedInProfileFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Null values are ignored, so the screen keeps the last profile shown.
        value?.let {
            // Every non-null value must be a Profile; any other type throws ClassCastException.
            val profile = it as Profile
            fragment.binding.apply {
                val imageLoader = f2.a_2.x(profileAvatar.context)
                val request = p2.f.a_2(profileAvatar.context)
                request.c = profile.avatarUrl
                request.c(profileAvatar)
                request.b()
                imageLoader.a(request.a())
                profileName.text = profile.fullName
            }

            // Missing preferences or sports clear the interests list instead of leaving old items.
            fragment.interestsAdapter.submitList(profile.preferences?.sports ?: emptyList())
        }
    }
}
