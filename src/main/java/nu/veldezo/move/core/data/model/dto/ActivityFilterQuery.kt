/*
 * Holds a set of optional activity filters and packs them into one Base64 string by serializing
 * them to JSON with Moshi. Every field defaults to null, so a query built with no arguments
 * carries no filters.
 */
package nu.veldezo.move.core.data.model.dto

import android.util.Base64
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class ActivityFilterQuery(
	val categories: List<Int>? = null,
	val sports: List<Int>? = null,
	val dateRange: Pair<LocalDate, LocalDate>? = null,
	val timeRange: Pair<LocalTime, LocalTime>? = null,
	val query: String? = null,
	val organizations: List<Int>? = null,
	val distance: String? = null,
	val location: Int? = null,
	val difficulty: List<ActivityDifficulty>? = null,
	val isFree: Boolean? = null,
	val isWithFriends: Boolean? = null,
	val isSuitableForDisability: Boolean? = null,
	val minimumRating: Int? = null,
	val activityDuration: Pair<Int, Int>? = null,
	val age: Int? = null
) {
	/**
	 * Serializes a copy whose list fields are fresh lists from toList(), takes the JSON text as
	 * UTF-8 bytes and Base64-encodes them with NO_WRAP so the result has no line breaks. The given
	 * Moshi must be able to adapt this class and its nested types, including the Pair and
	 * java.time fields.
	 */
	fun toBase64(moshi: Moshi): String {
		val json = moshi.adapter(ActivityFilterQuery::class.java).toJson(
			copy(
				categories = categories?.let { categories.toList() },
				sports = sports?.let { sports.toList() },
				query = query,
				organizations = organizations?.let { organizations.toList() },
				distance = distance,
				difficulty = difficulty?.let { difficulty.toList() }
			)
		)

		return Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
	}
}
