/*
 * Names four search form targets, matching the sport, category, organisation and location filters.
 */
package nu.veldezo.move.core.feature.filter_activities.form.models

enum class SearchActivityClickIdentifier {
	SPORTS,
	CATEGORIES,
	ORGANISATIONS,
	LOCATION
}
