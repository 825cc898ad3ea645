/*
 * Races a version-check flow against a fallback timeout flow, stores the negation of whichever
 * emits first as the loading state, then clears the first-load flag.
 */
package app.main

import app.push.CheckVersionApiCall
import app.push.FallbackTimeoutCall
import kotlinx.coroutines.flow.first as firstValue
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import nu.veldezo.move.core.feature.main.MainViewModel

suspend fun checkVersion(model: MainViewModel) {
    // firstValue stops collecting the merged flows after the first value, so the slower source is
    // cancelled.
    model.loadingState.value = !merge(
        flow(CheckVersionApiCall(model.dataSource)::collect),
        flow(FallbackTimeoutCall()::collect)
    )
        .firstValue()

    model.isFirstLoad = false
}
