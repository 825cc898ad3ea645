/*
 * Analytics event carrying an ActivityDifficulty value, wrapped in a DifficultyParam, as its only
 * parameter.
 */
package analytics.events

import nu.veldezo.move.core.data.model.dto.ActivityDifficulty

class FilterActivitiesApplyDifficulty(difficulty: ActivityDifficulty) :
    AnalyticsEvent(AnalyticsSink.EventParam.DifficultyParam(difficulty)) {
    override val name = "filter_activities_apply_difficulty"
}
