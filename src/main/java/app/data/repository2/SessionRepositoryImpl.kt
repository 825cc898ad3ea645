package app.data.repository2

import app.dao.PersonalCalendarDao
import app.dao.SessionDao
import app.data.api.SessionApi
import app.util.AndroidUtils

class SessionRepositoryImpl(
    private val sessionDao: SessionDao,
    private val sessionApi: SessionApi,
    private val personalCalendarDao: PersonalCalendarDao,
) : app.data.repository.SessionRepository {
    override fun observeSession(sessionId: Int) = sessionDao.observeSession(sessionId)

    override fun updateSessionNote(sessionId: Int, notes: String) = AndroidUtils.suspendFlow {
        sessionApi.updateSessionNotes(sessionId, notes).also { session ->
            sessionDao.saveSession(session)
        }
    }

    /**
     * The server call runs first; the saved session and calendar entry change only if it returns.
     */
    override fun unSubscribe(sessionId: Int) = AndroidUtils.suspendFlow {
        sessionApi.unSubscribe(sessionId).also { session ->
            sessionDao.saveSession(session)
            // Keyed by the id in the server's reply, not the requested one.
            personalCalendarDao.deleteActivity(session.id)
        }
    }

    override fun stopSession(sessionId: Int) = AndroidUtils.suspendFlow {
        sessionApi.stopSession(sessionId).also { session ->
            sessionDao.saveSession(session)
        }
    }

    override fun deleteSession(sessionId: Int) = AndroidUtils.suspendFlow {
        // Local delete uses the requested id.
        sessionApi.deleteSession(sessionId).also { session ->
            sessionDao.deleteSession(sessionId)
        }
    }
}
