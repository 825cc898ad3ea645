/*
 * Fetches an organisation by id from the API, saves it through the DAO and returns it; if the API
 * call fails, nothing is saved.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.OrganisationDTO

suspend fun OrganisationRepositoryImpl.retrieve(organisationId: Int): OrganisationDTO {
    val organisation = organisationApi.getOrganisation(organisationId).also { organisation ->
        organisationDao.saveOrganisation(organisation)
    }
    return organisation
}
