/*
 * Turns the API's models into the plain models the screens bind. Each function copies its model
 * field by field and calls the smaller mappers for nested parts, so an address goes through
 * toAddress and a sport goes through toSport wherever it appears inside a location, preferences or
 * calendar item.
 */
package mapper

import app.activity.model.CalendarItem
import app.activity.model.Category
import app.activity.model.DetailLocation
import app.activity.model.ListedActivity
import app.activity.model.Preferences
import app.activity.model.Profile
import app.activity.model.RecommendedActivity
import app.activity.model.Sport
import app.activity.model.UpcomingSession
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.AddressDTO
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO
import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.move.core.data.model.dto.Icon
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO
import nu.veldezo.move.core.data.model.dto.LocationDTO
import nu.veldezo.move.core.data.model.dto.PreferencesDTO
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.move.core.data.model.dto.SportDTO
import nu.veldezo.move.core.data.model.dto.UpcomingSessionDTO
import nu.veldezo.move.core.data.model.ui.Address

/*
 * API models (DTOs) to the models the screens show. Texts the API may leave out become empty, an
 * activity's icon is that of its first sport (the question mark when it has none), and an
 * activity's start is that of its upcoming session.
 */

fun AddressDTO.toAddress() = Address(city, country, number, postalCode, street)

/**
 * The position is built from the DTO's latitude and longitude; the location's name is not carried
 * over.
 */
fun LocationDTO.toDetailLocation() = DetailLocation(id, address.toAddress(), notes.orEmpty(), LatLng(latitude, longitude))

fun SportDTO.toSport() = Sport(id, name, icon.imageRes)

fun UpcomingSessionDTO.toUpcomingSession() = UpcomingSession(id, startDate, endDate, availableSpots)

fun CategoryDTO.toCategory() = Category(id, title, image.orEmpty())

/**
 * Only the first sport counts: for [football, tennis] this gives football's icon, and for an empty
 * list it gives the icon of Icon.UNKNOWN.
 */
private fun List<SportDTO>.iconRes() = (firstOrNull()?.icon ?: Icon.UNKNOWN).imageRes

fun ActivityDTO.toListedActivity() = ListedActivity(
    id = id,
    name = name,
    sportIcon = sport.iconRes(),
    organisation = organization.name,
    startDateTime = upcomingSession?.startDate,
    imageUrl = image.orEmpty(),
    location = location?.toDetailLocation(),
)

/**
 * Unlike the ActivityDTO version, this one has only an organisation name, which may be absent and
 * then becomes empty.
 */
fun ListedActivityDTO.toListedActivity() = ListedActivity(
    id = id,
    name = name,
    sportIcon = sport.iconRes(),
    organisation = organizationName.orEmpty(),
    startDateTime = upcomingSession?.startDate,
    imageUrl = image.orEmpty(),
    location = location?.toDetailLocation(),
)

/**
 * Keeps just the first sport and leaves it null when there is none, rather than falling back to
 * the unknown icon.
 */
fun ListedActivityDTO.toRecommendedActivity() = RecommendedActivity(
    id = id,
    name = name,
    organisation = organizationName.orEmpty(),
    sport = sport.firstOrNull()?.toSport(),
    upcomingSession = upcomingSession?.toUpcomingSession(),
    imageUrl = image.orEmpty(),
)

fun CalendarItemDTO.toCalendarItem() = CalendarItem(
    id = id,
    activityId = activityId,
    organisation = organizationName,
    activity = activityName,
    startTime = startDate,
    endTime = endDate,
    image = image,
    subscribed = subscribed,
    availableSpots = availableSpots,
    sports = sports.map { it.toSport() },
)

/**
 * Arguments are passed by position, so the order of Preferences' constructor parameters must match
 * this order.
 */
fun PreferencesDTO.toPreferences() = Preferences(groupSize, location, personality, sports.map { it.toSport() }, trainingType)

/**
 * A profile without preferences keeps null rather than getting an empty Preferences.
 */
fun ProfileDTO.toProfile() = Profile(
    id = id,
    firstName = firstName,
    lastName = lastName,
    dateOfBirth = dateOfBirth,
    gender = gender,
    avatarUrl = avatarUrl,
    email = email,
    country = country,
    newsletter = newsletter,
    preferences = preferences?.toPreferences(),
    postalCode = postalCode.orEmpty(),
)
