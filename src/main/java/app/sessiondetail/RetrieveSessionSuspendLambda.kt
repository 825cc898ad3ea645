/*
 * Collects the session flow for sessionId with an emitter that writes loading flags into the view
 * model's isLoading.
 */
package app.sessiondetail

import app.listeners2.collectResult as collectWithLoading
import nu.veldezo.move.core.feature.session_detail.SessionDetailViewModel

suspend fun retrieveSession(viewModel: SessionDetailViewModel, sessionId: Int) {
    viewModel.sessionRepository.getSession(sessionId)
        .collectWithLoading(RetrieveSessionEmitter(viewModel.isLoading))
}
