package nu.veldezo.move.core.data.model.dto

import android.util.Base64
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import g6.AndroidUtils
import java.time.LocalDate
import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class ActivityFilterQuery(
	val categories: List<Int>? = null,
	val sports: List<Int>? = null,
	val date_range: Pair<LocalDate, LocalDate>? = null,
	val time_range: Pair<LocalTime, LocalTime>? = null,
	val query: String? = null,
	val organizations: List<Int>? = null,
	val distance: String? = null,
	val location: Int? = null,
	val difficulty: List<ActivityDifficulty>? = null,
	val is_free: Boolean? = null,
	val is_with_friends: Boolean? = null,
	val is_suitable_for_disability: Boolean? = null,
	val minimum_rating: Int? = null,
	val activity_duration: Pair<Int, Int>? = null,
	val age: Int? = null
) {
	/**
	 * The moshi instance must be able to adapt Pair, LocalDate and LocalTime, or toJson fails.
	 */
	fun toBase64(moshi: Moshi): String {
		val json = moshi.adapter(ActivityFilterQuery::class.java).toJson(
			copy(
				categories = categories?.let { AndroidUtils.copyList(categories) },
				sports = sports?.let { AndroidUtils.copyList(sports) },
				query = query,
				organizations = organizations?.let { AndroidUtils.copyList(organizations) },
				distance = distance,
				difficulty = difficulty?.let { AndroidUtils.copyList(difficulty) }
			)
		)

		// NO_WRAP keeps the output on one line. The standard alphabet may still contain '+', '/'
		// and '=' padding. Ten bytes of JSON give 16 characters (ceil(10/3) × 4).
		return Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
	}
}
