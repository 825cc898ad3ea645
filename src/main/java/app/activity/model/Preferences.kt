/*
 * Holds a user's training preferences; every field except sports may be null, whereas sports is
 * always a list, possibly empty.
 */
package app.activity.model

import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.data.model.dto.TrainingLocation
import nu.veldezo.move.core.data.model.dto.TrainingType

data class Preferences(
    val groupSize: TrainingGroupSize?,
    val location: TrainingLocation?,
    val personality: SportPersonality?,
    val sports: List<Sport>,
    val trainingType: TrainingType?,
)
