/*
 * Bundles the version API and config bridge for the version check.
 */
package app.push

import api.VersionApi
import config.ConfigBridge

class CheckVersionUseCase(
    val versionApi: VersionApi,
    val configBridge: ConfigBridge,
)
