/*
 * Declares sport storage: save a list of sports and watch all sports as a list.
 */
package app.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.SportDTO

interface SportDao {
	suspend fun saveSports(sports: List<SportDTO>)

	fun observeSports(): Flow<List<SportDTO>>
}
