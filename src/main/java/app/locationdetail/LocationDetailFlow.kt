/*
 * Turns each LocationDTO from an upstream flow into a Location. Collecting this flow collects
 * upstream through a LocationDetailCollector, so nothing runs before collect is called and each
 * upstream element yields one Location.
 */
package app.locationdetail

import app.activity.model.Location
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.data.model.dto.LocationDTO
import nu.veldezo.move.core.data.model.ui.Address
import mapper.toAddress as toUIModel

/**
 * [Flow] of [Location], mapped from a [LocationDTO].
 */
class LocationDetailFlow(
    val upstream: Flow<LocationDTO>,
) : Flow<Location> {

    /**
     * Every call starts a fresh upstream collection, and a failure in upstream or in the mapping
     * reaches the caller of collect.
     */
    override suspend fun collect(collector: FlowCollector<Location>) {
        upstream.collect(
            LocationDetailCollector(
                collector,
            ),
        )
    }

    class LocationDetailCollector(
        val collector: FlowCollector<Location>,
    ) : FlowCollector<LocationDTO> {

        /**
         * A null name or notes becomes an empty string, and latitude and longitude are paired into
         * one LatLng.
         */
        override suspend fun emit(value: LocationDTO) {
            collector.emit(
                Location(
                    id = value.id,
                    name = value.name.orEmpty(),
                    address = value.address.toUIModel(),
                    coordinates = LatLng(
                        value.latitude,
                        value.longitude,
                    ),
                    notes = value.notes.orEmpty(),
                ),
            )
        }
    }
}
