/*
 * Sends notes as the only field of a session update, caches the returned session via sessionDao,
 * and returns it.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.SessionDTO

internal suspend fun SessionRepositoryImpl.subscribeSession(
    sessionId: Int,
    notes: String,
): SessionDTO {
    val session = sessionApi.updateSession(
        sessionId = sessionId,
        body = mapOf(
            "notes" to notes,
        ),
    )
    sessionDao.saveSession(session)
    return session
}
