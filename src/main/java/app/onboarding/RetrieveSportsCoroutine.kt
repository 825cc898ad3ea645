/*
 * Coroutine body that asks the sport repository for all sports and collects the resulting flow
 * through collectResult, passing no callback.
 */
package app.onboarding

import app.listeners2.collectResult
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.move.core.feature.onboarding.OnboardingStepSportsViewModel

class RetrieveSportsCoroutine(private val viewModel: OnboardingStepSportsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sportRepository.retrieveAll().collectResult()
    }
}
