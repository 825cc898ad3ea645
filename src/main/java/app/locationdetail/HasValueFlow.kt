package app.locationdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.data.model.dto.LocationDTO

/**
 * [Flow] that emits a boolean based on whether a [LocationDTO] has a value.
 */
class HasValueFlow(
    val upstream: Flow<LocationDTO>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasValueCollector(collector))
    }

    class HasValueCollector(val collector: FlowCollector<Boolean>) : FlowCollector<LocationDTO> {
        override suspend fun emit(value: LocationDTO) {
            // Any non-null openingHours gives true, whatever its contents; only null gives false.
            collector.emit(value.openingHours != null)
        }
    }
}
