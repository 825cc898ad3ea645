package app.data.repository2

import app.config.ConfigBridge
import app.data.api.PushTokenApi
import app.data.repository.PushTokenRepositoryContract

/**
 * Implements PushTokenRepositoryContract on top of the push token API and the config bridge.
 */
class PushTokenRepository(
    private val pushTokenService: PushTokenApi,
    private val configBridge: ConfigBridge,
) : PushTokenRepositoryContract
