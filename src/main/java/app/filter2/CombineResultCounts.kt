package app.filter2

import resource.MoveResource

// Loading while either side loads; otherwise the sum, a missing result counting as zero.
fun combineResultCounts(activities: MoveResource<Int>, events: MoveResource<Int>): MoveResource<Int> {
    return when {
        activities is MoveResource.Loading || events is MoveResource.Loading -> MoveResource.Loading()
        else -> {
            // Any result that is neither Loading nor Success counts as zero, so Success(3) with a
            // failed side gives Success(3).
            val activitiesCount = (activities as? MoveResource.Success<Int>)?.data ?: 0
            val eventsCount = (events as? MoveResource.Success<Int>)?.data ?: 0
            MoveResource.Success(activitiesCount + eventsCount)
        }
    }
}
