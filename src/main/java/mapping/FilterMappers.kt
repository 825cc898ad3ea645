package mapping

import app.filter.model.FilterOption
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.move.core.data.model.dto.SaveableFilter
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter
import nu.veldezo.move.core.feature.filter_activities.select_items.toFilterableItemDTO

// The filter form's model to what the API and the saved filter hold.

/** The ids of the selected options, or null when none is selected. */
private fun List<FilterOption>?.selectedIds() = this?.filter { it.selected }?.map { it.id }?.takeIf { it.isNotEmpty() }

/** The ids of the chosen options (a list of choices, as a preset or the select-items screen gives it). */
private fun List<FilterOption>?.ids() = this?.map { it.id }?.takeIf { it.isNotEmpty() }

/**
 * The query the activity list is asked with: of the sport chips only the selected ones count (the
 * form also lists the user's own sports unselected), categories and organisations are the chosen
 * lists; a time range only with both ends, the distance as "latitude,longitude,radius".
 */
fun MoveActivityFilter.toActivityFilterQuery() = ActivityFilterQuery(
    categories = categories.ids(),
    sports = sports.selectedIds(),
    dateRange = dateRange,
    timeRange = timeRange?.takeIf { it.first != null && it.second != null },
    query = query?.takeIf { it.isNotBlank() },
    organizations = organisations.ids(),
    distance = distance?.toString(),
    location = location,
    difficulty = difficulty?.takeIf { it.isNotEmpty() },
    isFree = isFree,
    isWithFriends = isWithFriends,
    isSuitableForDisability = isSuitableForDisability,
    minimumRating = minimumRating,
    activityDuration = activityDuration,
    age = age,
)

/** The filter as it is saved, options with their selection. */
fun MoveActivityFilter.toSaveableFilter() = SaveableFilter(
    query = query,
    sports = sports?.map { it.toFilterableItemDTO() },
    dateRange = dateRange,
    timeRange = timeRange?.takeIf { it.first != null && it.second != null },
    categories = categories?.map { it.toFilterableItemDTO() },
    organisations = organisations?.map { it.toFilterableItemDTO() },
    distance = distance?.toString(),
    location = location,
    difficulty = difficulty,
    isFree = isFree,
    isWithFriends = isWithFriends,
    isSuitableForDisability = isSuitableForDisability,
    minimumRating = minimumRating,
    activityDuration = activityDuration,
    age = age,
)
