package app.data.repository

import kotlinx.coroutines.flow.Flow
import resource.MoveResource

/** Registers and removes this device's push token at the Move API. */
interface PushTokenRepositoryContract {

    fun updatePushToken(token: String): Flow<MoveResource<Unit>>

    fun deletePushToken(token: String): Flow<MoveResource<Unit>>
}
