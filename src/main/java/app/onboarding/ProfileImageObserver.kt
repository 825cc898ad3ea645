/*
 * Loads the profile avatar into the finished step's image view with Coil whenever a non-null
 * profile is observed, crossfading it in; null profiles leave the image unchanged.
 */
package app.onboarding

import androidx.lifecycle.Observer
import coil.Coil
import coil.request.ImageRequest
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.move.core.feature.onboarding.OnboardingStepFinishedFragment

class ProfileImageObserver(
    private val fragment: OnboardingStepFinishedFragment
) : Observer<ProfileDTO?> {

    override fun onChanged(value: ProfileDTO?) {
        if (value != null) {
            val imageView = fragment.binding.image
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(value.avatarUrl)
                .target(imageView)
                .crossfade(true)
                .build()
            // The request loads asynchronously and sets the result on the target view when done.
            loader.enqueue(request)
        }
    }
}
