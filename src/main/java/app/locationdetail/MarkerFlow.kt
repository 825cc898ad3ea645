/*
 * Maps each LocationDTO from an upstream flow to a MarkerLocation placed at its coordinates.
 * Collection goes through a MarkerCollector wrapped around the downstream collector, so each
 * upstream element produces one marker and work happens only while the flow is collected.
 */
package app.locationdetail

import app.activity.model.MarkerLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.LocationDTO

/**
 * [Flow] of [MarkerLocation], mapped from a [LocationDTO].
 */
class MarkerFlow(
    val upstream: Flow<LocationDTO>,
) : Flow<MarkerLocation> {

    override suspend fun collect(collector: FlowCollector<MarkerLocation>) {
        upstream.collect(
            MarkerCollector(
                collector,
            ),
        )
    }

    class MarkerCollector(
        val collector: FlowCollector<MarkerLocation>,
    ) : FlowCollector<LocationDTO> {

        /**
         * Every marker gets the same drawable icon whatever the DTO holds, so only id and position
         * vary.
         */
        override suspend fun emit(value: LocationDTO) {
            collector.emit(
                MarkerLocation(
                    id = value.id,
                    position = LatLng(
                        value.latitude,
                        value.longitude,
                    ),
                    iconRes = R.drawable.ic_location,
                ),
            )
        }
    }
}
