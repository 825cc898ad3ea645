/*
 * Each session operation runs inside AndroidUtils.suspendFlow, calls the API first and then
 * mirrors the returned session into the session DAO, which observeSession reads. Unsubscribing
 * also removes the matching personal calendar entry, and deleting removes the local row instead of
 * saving it.
 */
package app.data.repository2

import app.dao.TrackingRepository as PersonalCalendarDao
import app.dao.SessionDao
import api.SessionApi
import app.util.AndroidUtils

class SessionRepositoryImpl(
    internal val sessionDao: SessionDao,
    internal val sessionApi: SessionApi,
    private val personalCalendarDao: PersonalCalendarDao,
) : app.data.repository.SessionRepository {
    override fun observeSession(sessionId: Int) = sessionDao.observeSession(sessionId)

    override fun getSession(sessionId: Int) = AndroidUtils.suspendFlow { retrieveSession(sessionId) }

    override fun subscribe(sessionId: Int, notes: String) = AndroidUtils.suspendFlow { subscribeSession(sessionId, notes) }

    override fun observePaymentStatus(sessionId: Int) = AndroidUtils.suspendFlow { retrievePaymentStatus(sessionId) }

    override fun updateSessionNote(sessionId: Int, notes: String) = AndroidUtils.suspendFlow {
        // The DAO is only touched after the API call returns, so a failed request leaves local
        // data unchanged.
        sessionApi.updateSessionNotes(sessionId, notes).also { session ->
            sessionDao.saveSession(session)
        }
    }

    override fun unSubscribe(sessionId: Int) = AndroidUtils.suspendFlow {
        sessionApi.unSubscribe(sessionId).also { session ->
            sessionDao.saveSession(session)
            // The calendar entry is deleted by the returned session's id, after the updated
            // session has been saved.
            personalCalendarDao.deleteActivity(session.id)
        }
    }

    override fun stopSession(sessionId: Int) = AndroidUtils.suspendFlow {
        sessionApi.stopSession(sessionId).also { session ->
            sessionDao.saveSession(session)
        }
    }

    override fun deleteSession(sessionId: Int) = AndroidUtils.suspendFlow {
        // The session the API returns is ignored; the local row is removed by the requested id.
        sessionApi.deleteSession(sessionId).also { session ->
            sessionDao.deleteSession(sessionId)
        }
    }
}
