/*
 * After a fixed three-second wait, emits true, the same permissive answer a failed version check
 * gives.
 */
package app.push

import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FallbackTimeoutCall {
    suspend fun collect(collector: FlowCollector<Boolean>) {
        delay(3_000L)
        Logger.log("VERSION_CHECK || API call took more than 3000 milliseconds. Just assume current version is allowed.")
        collector.emit(true)
    }
}
