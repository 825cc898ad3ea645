package app.push

import app.config.ConfigBridge
import app.data.api.VersionApi

/**
 * Holds the version API and config bridge that CheckVersionApiCall uses.
 */
class CheckVersionUseCase(
    val versionApi: VersionApi,
    val configBridge: ConfigBridge,
)
