package activities

/**
 * A row of the Activities home's activity sections: a ListedActivity (all activities) or a
 * RecommendedActivity (recommended).
 */
typealias MoveActivityItem = Any
