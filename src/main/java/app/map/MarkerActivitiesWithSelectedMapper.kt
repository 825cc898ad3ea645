/*
 * Converts marker location DTOs into cluster items and pairs them with the unchanged selected id.
 * Each DTO's icon becomes its image resource, and its latitude and longitude become a LatLng.
 */
package app.map

import app.activity.model.MapMarkerLocation
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.move.core.data.model.dto.MarkerLocationDTO

@JvmName("markerActivitiesWithSelected")
fun List<MarkerLocationDTO>.toMapMarkerLocation(selectedId: Int?): Pair<List<MapMarkerLocation>, Int?> = map {
    MapMarkerLocation(
        id = it.locationId,
        organisationId = it.organizationId,
        iconRes = it.icon.imageRes,
        activityAmount = it.activityAmount,
        location = LatLng(it.latitude, it.longitude)
    )
}.to(selectedId)
