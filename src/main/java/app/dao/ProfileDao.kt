/*
 * Declares storage for a single profile: watch it as nullable, save it, or refresh it.
 */
package app.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.ProfileDTO

interface ProfileDao {
	fun observeProfile(): Flow<ProfileDTO?>

	suspend fun saveProfile(profile: ProfileDTO)

	suspend fun refreshProfile()
}
