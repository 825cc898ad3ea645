package app.main

import app.push.CheckVersionApiCall
import app.push.FallbackTimeoutCall
import g6.firstValue
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import nu.veldezo.move.core.feature.main.MainViewModel

suspend fun checkVersion(model: MainViewModel) {
    // Whichever flow emits first wins, and the loading state becomes the negation of that value.
    model.loadingState.value = !merge(
        flow(CheckVersionApiCall(model.dataSource)),
        flow(FallbackTimeoutCall())
    )
        .firstValue()

    model.isFirstLoad = false
}
