package app.push

import logging.ErrorLogger
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.shared.data.model.NetworkError

class RetrieveProfileOnError(
    private val useCase: RetrieveProfileUseCase,
    private val onUnauthorized: (Boolean) -> Unit,
    private val callback: (ProfileDTO, Boolean) -> Unit
) {
    suspend operator fun invoke(error: NetworkError) {
        // Only a 403 creates a new profile, with onUnauthorized as its result callback; other
        // errors go to ErrorLogger.
        if (error.code == 403) {
            useCase.createProfile(onUnauthorized, callback)
        } else {
            ErrorLogger.report(error)
        }
    }
}
