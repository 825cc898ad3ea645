/*
 * Holds training preferences in which only sports must be non-null; the other fields may be null.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferencesDTO(
    val groupSize: TrainingGroupSize?,
    val location: TrainingLocation?,
    val personality: SportPersonality?,
    val sports: List<SportDTO>,
    val trainingType: TrainingType?,
)
