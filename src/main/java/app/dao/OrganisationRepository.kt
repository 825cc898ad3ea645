/*
 * Declares organisation storage: watch one organisation by id, possibly null, and save either a
 * single organisation or a list.
 */
package app.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.OrganisationDTO

interface OrganisationRepository {

	fun observeOrganisation(id: Int): Flow<OrganisationDTO?>

	suspend fun saveOrganisation(organisation: OrganisationDTO)

	suspend fun saveOrganisations(organisations: List<OrganisationDTO>)
}
