/*
 * Describes a set of search filter choices that can be saved as JSON, where null means that
 * criterion is not applied. Every property defaults to null, so SaveableFilter() filters nothing.
 * Range is kotlin.Pair under another name, so a range is a first/second pair and nothing checks
 * that first comes before second.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalTime
import kotlin.Pair as Range

@JsonClass(generateAdapter = true)
data class SaveableFilter(
    val query: String? = null,
    val sports: List<FilterableItemDTO>? = null,
    val dateRange: Range<LocalDate, LocalDate>? = null,
    val timeRange: Range<LocalTime, LocalTime>? = null,
    val categories: List<FilterableItemDTO>? = null,
    val organisations: List<FilterableItemDTO>? = null,
    val distance: String? = null,
    val location: Int? = null,
    val difficulty: List<ActivityDifficulty>? = null,
    val isFree: Boolean? = null,
    val isWithFriends: Boolean? = null,
    val isSuitableForDisability: Boolean? = null,
    val minimumRating: Int? = null,
    val activityDuration: Range<Int, Int>? = null,
    val age: Int? = null,
)
