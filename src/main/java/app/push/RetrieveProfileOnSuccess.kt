/*
 * Passes a retrieved profile to the callback with false, where createProfile passes true, after
 * refreshing the push token when refresh is set.
 */
package app.push

import nu.veldezo.move.core.data.model.dto.ProfileDTO

class RetrieveProfileOnSuccess(
    private val refresh: Boolean,
    private val useCase: RetrieveProfileUseCase,
    private val callback: (ProfileDTO, Boolean) -> Unit
) {
    suspend operator fun invoke(profile: ProfileDTO) {
        if (refresh) {
            useCase.settings.updatePushToken()
        }

        callback(profile, false)
    }
}
