/*
 * Declares session storage by id: watch a session as nullable, save one, or delete one by id.
 */
package app.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.SessionDTO

interface SessionDao {

	fun observeSession(id: Int): Flow<SessionDTO?>

	suspend fun saveSession(session: SessionDTO)

	suspend fun deleteSession(id: Int)
}
