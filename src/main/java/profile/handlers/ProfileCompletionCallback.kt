/*
 * Sets the view model's refresh trigger after a profile load.
 */
package profile.handlers

import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.move.core.feature.profile.ProfileViewModel

class ProfileCompletionCallback(val viewModel: ProfileViewModel) : (ProfileDTO, Boolean) -> Unit {
    override fun invoke(profile: ProfileDTO, forceLoad: Boolean) {
        // Trigger when forced, or when preferences are missing or incomplete
        viewModel.refreshTrigger.value = forceLoad || profile.preferences.let { it == null || listOf(it.groupSize == null, it.location == null, it.personality == null, it.trainingType == null).any { condition -> condition } }
    }
}
