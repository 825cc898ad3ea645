/*
 * Emits the organisation of each LocationDTO from an upstream flow, converted to a
 * DetailActivityOrganisation. An OrganisationCollector wraps the downstream collector and maps
 * each element as it arrives.
 */
package app.locationdetail

import app.activity.model.DetailActivityOrganisation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.data.model.dto.LocationDTO
import mapper.toDetailActivityOrganisation as toUIModel

/**
 * [Flow] of [DetailActivityOrganisation], mapped from a [LocationDTO].
 */
class OrganisationFlow(
    val upstream: Flow<LocationDTO>,
) : Flow<DetailActivityOrganisation?> {

    override suspend fun collect(collector: FlowCollector<DetailActivityOrganisation?>) {
        upstream.collect(
            OrganisationCollector(
                collector,
            ),
        )
    }

    class OrganisationCollector(
        val collector: FlowCollector<DetailActivityOrganisation?>,
    ) : FlowCollector<LocationDTO> {

        /**
         * A location without an organization still emits null, so downstream sees one value for
         * every location.
         */
        override suspend fun emit(value: LocationDTO) {
            collector.emit(
                value.organization?.toUIModel(),
            )
        }
    }
}
