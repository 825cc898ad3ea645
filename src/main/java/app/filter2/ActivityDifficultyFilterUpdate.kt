/*
 * Function object that, given a filter, returns a copy whose difficulty is replaced by the held
 * list.
 */
package app.filter2

import nu.veldezo.move.core.data.model.dto.ActivityDifficulty
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class ActivityDifficultyFilterUpdate(
    private val difficulties: List<ActivityDifficulty>?,
) : (MoveActivityFilter) -> MoveActivityFilter {
    override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
        // A null list sets difficulty to null instead of keeping the existing value.
        return existingFilter.copy(difficulty = difficulties)
    }
}
