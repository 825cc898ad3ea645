/*
 * Collects the activity's statistics flow with an emitter that writes loading flags into the view
 * model's isLoading.
 */
package app.sessiondetail

import app.listeners2.collectResult as collectWithLoading
import nu.veldezo.move.core.feature.session_detail.SessionDetailViewModel

suspend fun retrieveActivity(viewModel: SessionDetailViewModel, activityId: Int) {
    viewModel.activityRepository.getActivityStatistics(activityId)
        .collectWithLoading(RetrieveActivityEmitter(viewModel.isLoading))
}
