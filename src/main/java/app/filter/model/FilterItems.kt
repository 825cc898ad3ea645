package app.filter.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.location.Distance
import java.time.LocalDate
import java.time.LocalTime
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty
import nu.veldezo.move.core.feature.filter_activities.FilterKeys
import nu.veldezo.move.core.feature.filter_activities.form.models.SearchActivityClickIdentifier

// The rows of the filter form, one class per kind of row. Each carries the filter field it edits
// (key) and that field's current value; the form's adapter picks a row layout by the class.

/** A free-text row (the search query). */
data class TextInputItem(
    override val key: FilterKeys,
    val query: String?,
    @DrawableRes val startIconRes: Int?,
    @StringRes val labelRes: Int? = null,
    @StringRes val hintRes: Int = R.string.filter_item_query_hint,
    @DrawableRes val endIconRes: Int? = null,
) : FilterItem<String?>() {
    override val value get() = query
}

/** Sport chips: the user's sports plus the chosen ones, and an action chip to pick more. */
data class SportItem(
    override val key: FilterKeys,
    val selectedSports: List<FilterOption>?,
    val availableSports: List<FilterOption>,
    @StringRes val title: Int = R.string.filter_item_sports_title,
    @StringRes val emptyLabelRes: Int = R.string.filter_item_sports_more,
) : FilterItem<List<FilterOption>?>() {
    override val value get() = selectedSports
    val chips get() = availableSports
}

data class DateRangeItem(
    override val key: FilterKeys,
    val dateRange: Pair<LocalDate, LocalDate>?,
    @DrawableRes val iconRes: Int = R.drawable.ic_calendar,
) : FilterItem<Pair<LocalDate, LocalDate>?>() {
    override val value get() = dateRange
}

/** Either end may be unset. */
data class TimeRangeItem(
    override val key: FilterKeys,
    val timeRange: Pair<LocalTime?, LocalTime?>?,
) : FilterItem<Pair<LocalTime?, LocalTime?>?>() {
    override val value get() = timeRange
}

/** Opens the map to pick a place and radius. */
data class LocationItem(
    override val key: FilterKeys,
    val clickId: SearchActivityClickIdentifier,
    val distance: Distance?,
    @StringRes val labelRes: Int = R.string.filter_item_location_title,
    @StringRes val hintRes: Int = R.string.filter_item_location_hint,
) : FilterItem<Distance?>() {
    override val value get() = distance
}

/** The chosen options as closable chips; tapping the row opens the list to choose from. */
data class ChipInputItem(
    override val key: FilterKeys,
    val clickId: SearchActivityClickIdentifier,
    val options: List<FilterOption>?,
    @StringRes val labelRes: Int,
    @StringRes val hintRes: Int,
) : FilterItem<List<FilterOption>?>() {
    override val value get() = options
}

/** One value from defaultValue (no filter) to maxValue (the age). */
data class SliderItem(
    override val key: FilterKeys,
    val number: Int?,
    @StringRes val labelRes: Int = R.string.filter_item_age_title,
    val defaultValue: Int = 0,
    val maxValue: Int = 99,
    @StringRes val emptyRes: Int = R.string.filter_item_age_empty,
    @StringRes val unitRes: Int = R.string.filter_item_age_unit,
) : FilterItem<Int?>() {
    override val value get() = number
}

/** A range from defaultValue to maxValue (the activity's duration in minutes). */
data class RangeSliderItem(
    override val key: FilterKeys,
    val range: Pair<Int, Int>?,
    @StringRes val labelRes: Int = R.string.filter_item_duration_title,
    val defaultValue: Int = 0,
    val maxValue: Int = 180,
    @StringRes val emptyRes: Int = R.string.filter_item_duration_empty,
    @StringRes val unitRes: Int = R.string.filter_item_duration_unit,
) : FilterItem<Pair<Int, Int>?>() {
    override val value get() = range
}

data class DifficultyFilterItem(
    override val key: FilterKeys,
    val selected: List<ActivityDifficulty>?,
    val difficulties: List<ActivityDifficulty>,
    @StringRes val title: Int = R.string.filter_item_difficulty_title,
    val multiSelect: Boolean = true,
) : FilterItem<List<ActivityDifficulty>?>() {
    override val value get() = selected
}

data class SwitchItem(
    override val key: FilterKeys,
    val enabled: Boolean?,
    @StringRes val titleRes: Int = R.string.filter_item_disability_title,
    @StringRes val descriptionRes: Int = R.string.filter_item_disability_description,
) : FilterItem<Boolean?>() {
    override val value get() = enabled
}

/** A minimum number of stars. */
data class RatingItem(
    override val key: FilterKeys,
    val rating: Int?,
    @StringRes val labelRes: Int = R.string.filter_item_rating_title,
) : FilterItem<Int?>() {
    override val value get() = rating
}
