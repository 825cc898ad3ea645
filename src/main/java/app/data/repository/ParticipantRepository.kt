package app.data.repository

import kotlinx.coroutines.flow.c0_2

interface ParticipantRepository {

    /**
     * Sessions are keyed by Int, participants by a String id.
     */
    fun addParticipant(sessionId: Int, participantId: String): c0_2

    fun removeParticipant(sessionId: Int, participantId: String): c0_2
}
