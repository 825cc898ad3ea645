/*
 * An event logged as profile_updated_training_groupsize, reporting the group size's key under
 * training_groupsize_name.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.GroupSizeParam
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize

class ProfileUpdatedGroupSizeEvent(select: TrainingGroupSize) : AnalyticsEvent(
    *arrayOf(GroupSizeParam(select))
) {
    override val name = "profile_updated_training_groupsize"
}
