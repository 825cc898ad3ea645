package app.map

import app.mappers.toListedActivity
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO

/**
 * Wraps toListedActivity as a function value so it can be passed wherever a mapper lambda is
 * expected.
 */
internal val ListedActivityMapper = { dto: ListedActivityDTO ->
    dto.toListedActivity()
}
