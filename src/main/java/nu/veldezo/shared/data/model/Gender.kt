package nu.veldezo.shared.data.model

import androidx.annotation.StringRes
import com.squareup.moshi.Json
import nu.veldezo.move.blijvansport.R

/** A person's gender: key is the value the servers and the database store, translatedName its label. */
enum class Gender(val key: String, @StringRes val translatedName: Int) {
    @Json(name = "male")
    MALE("male", R.string.gender_male),
    @Json(name = "female")
    FEMALE("female", R.string.gender_female),
    @Json(name = "other")
    OTHER("other", R.string.gender_other),
}
