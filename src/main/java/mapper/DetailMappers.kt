package mapper

import app.activity.model.ActivityAge
import app.activity.model.ChipCategory
import app.activity.model.DetailActivity
import app.activity.model.DetailActivityOrganisation
import app.activity.model.DetailSession
import app.activity.model.Location
import app.activity.model.MarkerLocation
import app.activity.model.Teacher
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.LocationDTO
import nu.veldezo.move.core.data.model.dto.SessionDTO

/*
 * API models to the models of the detail screens (activity, session, subscription). Gender, level
 * and accessibility become the string resources the screens show; an activity without an age range
 * is for all ages.
 */

fun ActivityDTO.toDetailActivity() = DetailActivity(
    id = id,
    name = name,
    description = description.orEmpty(),
    notes = notes.orEmpty(),
    accessible = if (isAccessible) R.string.activity_detail_accessible else R.string.activity_detail_not_accessible,
    difficulty = difficulty?.detailDescriptionRes,
    gender = gender.textRes,
    ageRange = ageRange?.let { ActivityAge(it.from, it.to) } ?: ActivityAge(0, 100),
    imageUrl = image.orEmpty(),
    organisation = DetailActivityOrganisation(
        organization.id, organization.name, organization.image, organization.locations.map { it.toDetailLocation() },
    ),
    location = location?.toDetailLocation(),
    upcomingSession = upcomingSession?.toUpcomingSession(),
    categories = categories.map { ChipCategory(it.id, it.title) },
    priceInCents = priceInCents,
)

/** The activity's location as a map marker, or null when the activity has no location. */
fun ActivityDTO.toMarkerLocation() = location?.let {
    MarkerLocation(it.id, LatLng(it.latitude, it.longitude), R.drawable.ic_location)
}

fun LocationDTO.toLocation() = Location(id, name.orEmpty(), address.toAddress(), LatLng(latitude, longitude), notes.orEmpty())

fun SessionDTO.toDetailSession() = DetailSession(
    id = id,
    activityId = activityId,
    description = description.orEmpty(),
    start = startDate,
    end = endDate,
    priceInCents = priceInCents,
    subscribed = subscribed,
    teacher = teacher?.let { Teacher(it.name, it.memberSince.year, it.avatarUrl) },
    location = location?.toLocation(),
    availableSpots = availableSpots,
    externalUrl = externalUrl,
)
