package app.data.repository2

import app.api.OrganisationApi
import app.data.repository.OrganisationRepository
import app.util.AndroidUtils
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.OrganisationDTO
import nu.veldezo.shared.data.model.PagedCollection

class OrganisationRepositoryImpl(
    private val organisationDao: app.dao.OrganisationRepository, private val organisationApi: OrganisationApi) : OrganisationRepository {
    override fun observeOrganisation(id: Int): Flow<OrganisationDTO?> {
       return organisationDao.observeOrganisation(id)
    }

    override fun searchOrganisations(query: String?): Flow<PagedCollection<OrganisationDTO>> {

        return AndroidUtils.suspendFlow {
            // The items are saved locally before the page is returned. If saveOrganisations
            // throws, the result is never emitted.
            val result = organisationApi.search(perPage = 10, query = query)

            organisationDao.saveOrganisations(result.items)

            result
        }

    }

    override fun joinOrganisation(url: String): Flow<PagedCollection<OrganisationDTO>> {
        return AndroidUtils.suspendFlow {
            // This caches results the same way as searchOrganisations, using a full page URL.
            val result =   organisationApi.getPage(url)
            organisationDao.saveOrganisations(result.items)
            result
        }
    }

    override fun leaveOrganisation(id: Int): Flow<OrganisationDTO> {
        return AndroidUtils.suspendFlow {
            // This reads from the local DAO only, with no call to organisationApi.
            organisationDao.retrieveOrganisation(id)
        }
    }
}
