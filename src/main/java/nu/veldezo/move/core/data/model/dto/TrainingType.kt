/*
 * Kinds of training, each with a title string resource. key repeats the @Json name, so UNDECIDED
 * is "no_training_type" in JSON.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.Json
import nu.veldezo.move.blijvansport.R

enum class TrainingType(
    val titleRes: Int,
    val key: String
) {
    @Json(name = "strength")
    STRENGTH(R.string.training_type_strength, "strength"),

    @Json(name = "stamina")
    STAMINA(R.string.training_type_stamina, "stamina"),

    @Json(name = "no_training_type")
    UNDECIDED(R.string.training_type_undecided, "no_training_type")
}
