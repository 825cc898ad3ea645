/*
 * Lists the filters that can be configured; FilterConfiguration parcels each key by its constant
 * name.
 */
package nu.veldezo.move.core.feature.filter_activities

enum class FilterKeys {
    SPORT, DATE_RANGE, TIME_RANGE, ORGANISATIONS, CATEGORIES, LOCATION, QUERY, DIFFICULTY, IS_FREE, IS_WITH_FRIENDS, IS_SUITABLE_FOR_DISABILITY, MINIMUM_RATING, ACTIVITY_DURATION, AGE
}
