/*
 * Adapts a flow of nullable ActivityEntity into a flow of nullable CalendarItemDTO by wrapping the
 * downstream collector, so each upstream value is mapped and re-emitted one by one.
 */
package app.data.repository2

import app.cache.ActivityEntity
import app.data.mapper.toCalendarItemDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO

class MappedCalendarFlow(
    private val source: Flow<ActivityEntity?>
) : Flow<CalendarItemDTO?> {
    override suspend fun collect(
        collector: FlowCollector<CalendarItemDTO?>
    ) {
        val mappingCollector = object : FlowCollector<ActivityEntity?> {
            override suspend fun emit(
                value: ActivityEntity?
            ) {
                // Null stays null, and each non-null entity is mapped and emitted in the same
                // order on the collector's coroutine, with no buffering.
                collector.emit(value?.toCalendarItemDTO())
            }
        }
        source.collect(mappingCollector)
    }
}
