/*
 * Analytics event carrying a nullable TrainingType, passed directly to TrainingTypeParam as its
 * parameter.
 */
package analytics.events

import nu.veldezo.move.core.data.model.dto.TrainingType

class ProfileUpdatedTrainingType(type: TrainingType?) :
    AnalyticsEvent(AnalyticsSink.EventParam.TrainingTypeParam(type)) {
    override val name = "profile_updated_training_type"
}
