/*
 * Emits one Boolean saying whether the installed version may still be used, by awaiting the
 * version API through the use case and comparing the parsed local and remote versions. Any
 * non-success response emits true, so only a successful reply can block.
 */
package app.push

import app.data.network.asFlow
import app.data.network.awaitResult
import resource.MoveResource
import logging.Logger
import app.version.Version
import kotlinx.coroutines.flow.FlowCollector

class CheckVersionApiCall(
    private val useCase: CheckVersionUseCase,
) {
    suspend fun collect(collector: FlowCollector<Boolean>) {
        val response = useCase.versionApi::get.asFlow().awaitResult()

        if (response is MoveResource.Success) {
            val localVersionString = "1.3.1"
            val remoteVersionString = response.data.androidVersion

            useCase.configBridge.config()

            val localVersion = Version.parse(localVersionString)
            val remoteVersion = Version.parse(remoteVersionString)

            Logger.log("VERSION_CHECK || Local version: $localVersion, Remote version: $remoteVersion")

            // False only when the remote version orders above the local one; equal versions pass.
            val isAllowed: Boolean = localVersion >= remoteVersion

            Logger.log("VERSION_CHECK || Is current local version allowed: $isAllowed")

            collector.emit(isAllowed)
        } else {
            Logger.log("VERSION_CHECK || Network error. Just assume current version is allowed.")

            collector.emit(true)
        }
    }
}
