package app.data.repository2

import nu.veldezo.move.core.data.model.dto.SessionDTO

/**
 * The session is cached before it is returned. If the fetch throws, nothing is saved.
 */
internal suspend fun SessionRepositoryImpl.retrieveSession(sessionId: Int): SessionDTO {
    // Fetch and save the session
    val session = sessionApi.getSession(sessionId = sessionId)
    sessionDao.saveSession(session)
    // Return session
    return session
}
