/*
 * Function value converting an ActivityDTO into a ListedActivity through toListedActivity.
 */
package app.map

import mapper.toListedActivity
import nu.veldezo.move.core.data.model.dto.ActivityDTO

internal val ListedActivityMapper = { dto: ActivityDTO ->
    dto.toListedActivity()
}
