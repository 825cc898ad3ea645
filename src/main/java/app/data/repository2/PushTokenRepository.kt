/*
 * Implements the push token contract by wrapping each update or delete in
 * AndroidUtils.suspendFlow, which gets a lambda that passes its receiver and the token to the
 * matching continuation function.
 */
package app.data.repository2

import api.PushTokenApi
import app.util.AndroidUtils
import config.ConfigBridge
import app.data.repository.PushTokenRepositoryContract

class PushTokenRepository(
    internal val pushTokenService: PushTokenApi,
    internal val configBridge: ConfigBridge,
) : PushTokenRepositoryContract {

    override fun updatePushToken(token: String) = AndroidUtils.suspendFlow { updatePushTokenContinuation(this, token) }

    override fun deletePushToken(token: String) = AndroidUtils.suspendFlow { deletePushTokenContinuation(this, token) }
}
