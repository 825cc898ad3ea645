/*
 * Records one analytics event for each set part of an applied MoveActivityFilter, then navigates
 * from the filter screen to activity search. Null fields produce no event, and list fields produce
 * one event per entry, so the number of events depends on how many options were chosen. Navigation
 * runs after tracking, whatever the filter holds.
 */
package app.filter2

import analytics.events.FilterActivitiesApplyAge
import analytics.events.FilterActivitiesApplyCategories
import analytics.events.FilterActivitiesApplyDifficulty
import analytics.events.FilterActivitiesApplyDisability
import analytics.events.FilterActivitiesApplyDuration
import analytics.events.FilterActivitiesApplyFreeActivities
import analytics.events.FilterActivitiesApplyOrganisations
import analytics.events.FilterActivitiesApplyPeriod
import analytics.events.FilterActivitiesApplyRadius
import analytics.events.FilterApplyRatingEvent
import analytics.events.FilterSportsEvent
import app.listeners2.navigateSafe
import java.time.format.DateTimeFormatter
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class FilterAnalyticsTracker(
    private val fragment: FilterActivitiesFragment
) : Function1<MoveActivityFilter, Unit> {

    override fun invoke(appliedFilter: MoveActivityFilter) {
        fragment.analytics.apply {
            // Both ends of the range are formatted with the pattern dd-MM-yyyy, so the two-digit
            // day comes first. A new formatter is built for each end.
            appliedFilter.dateRange?.let { (first, second) ->
                track(
                    FilterActivitiesApplyPeriod(
                        first.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                        second.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                    )
                )
            }

            // The radius is tracked only when both distance and its radius are non-null.
            appliedFilter.distance?.radius?.let { distance ->
                track(FilterActivitiesApplyRadius(radius = distance))
            }

            appliedFilter.age?.let { age ->
                track(FilterActivitiesApplyAge(age = age))
            }

            appliedFilter.activityDuration?.let { (minDuration, maxDuration) ->
                track(
                    FilterActivitiesApplyDuration(
                        minDuration = minDuration,
                        maxDuration = maxDuration
                    )
                )
            }

            appliedFilter.difficulty?.forEach {
                track(FilterActivitiesApplyDifficulty(it))
            }

            // isFree and isSuitableForDisability send an event only when true. False and null both
            // send nothing.
            appliedFilter.isFree?.let {
                if (it) {
                    track(FilterActivitiesApplyFreeActivities)
                }
            }

            appliedFilter.isSuitableForDisability?.let {
                if (it) {
                    track(FilterActivitiesApplyDisability)
                }
            }

            appliedFilter.minimumRating?.let {
                track(FilterApplyRatingEvent(it))
            }

            // Organisations, categories and sports are reported by name, one event each; for
            // example, two selected sports give two FilterSportsEvent calls.
            appliedFilter.organisations?.map { it.name }?.forEach {
                track(FilterActivitiesApplyOrganisations(it))
            }

            appliedFilter.categories?.map { it.name }?.forEach {
                track(FilterActivitiesApplyCategories(it))
            }

            appliedFilter.sports?.map { it.name }?.forEach {
                track(FilterSportsEvent(it))
            }
        }

        // The default constructor leaves the preset null, so search opens without a preset.
        fragment.navController.navigateSafe(ActionFilterActivitiesToSearchActivities())
    }
}
