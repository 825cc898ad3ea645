package app.data.repository

import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.e_2
import nu.veldezo.move.core.data.model.dto.SessionDTO

interface SessionRepository {

    /**
     * Every call keys the session by its Int id; the observed value is nullable.
     */
    fun observeSession(sessionId: Int): e_2<SessionDTO?>

    fun updateSessionNote(sessionId: Int, text: String): c0_2

    fun startSession(sessionId: Int): c0_2

    fun stopSession(sessionId: Int): c0_2

    fun deleteSession(sessionId: Int): c0_2
}
