package app.data.repository

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.PaymentStatusDTO
import nu.veldezo.move.core.data.model.dto.SessionDTO
import resource.MoveResource

interface SessionRepository {

    fun observeSession(sessionId: Int): Flow<SessionDTO?>

    /** Fetches the session and stores it; observeSession then emits it. */
    fun getSession(sessionId: Int): Flow<MoveResource<SessionDTO>>

    /** Subscribes to the session with the given notes. */
    fun subscribe(sessionId: Int, notes: String): Flow<MoveResource<SessionDTO>>

    fun observePaymentStatus(sessionId: Int): Flow<MoveResource<PaymentStatusDTO>>

    fun updateSessionNote(sessionId: Int, notes: String): Flow<MoveResource<SessionDTO>>

    fun unSubscribe(sessionId: Int): Flow<MoveResource<SessionDTO>>

    fun stopSession(sessionId: Int): Flow<MoveResource<SessionDTO>>

    fun deleteSession(sessionId: Int): Flow<MoveResource<SessionDTO>>
}
