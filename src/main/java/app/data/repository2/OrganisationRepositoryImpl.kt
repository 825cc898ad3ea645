/*
 * Provides organisation data. Single organisations are observed straight from the DAO. Searches
 * and follow-up pages are fetched from OrganisationApi and saved to the DAO before the page is
 * returned. getOrganisation delegates to a retrieve helper. Every remote call runs inside
 * AndroidUtils.suspendFlow, so its result reaches callers as a MoveResource.
 */
package app.data.repository2

import api.OrganisationApi
import resource.MoveResource
import app.data.repository.OrganisationRepository
import app.util.AndroidUtils
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.OrganisationDTO
import nu.veldezo.shared.data.model.PagedCollection

class OrganisationRepositoryImpl(
    internal val organisationDao: app.dao.OrganisationRepository, internal val organisationApi: OrganisationApi) : OrganisationRepository {
    override fun observeOrganisation(id: Int): Flow<OrganisationDTO?> {
       return organisationDao.observeOrganisation(id)
    }

    override fun searchOrganisations(query: String?): Flow<MoveResource<PagedCollection<OrganisationDTO>>> {

        return AndroidUtils.suspendFlow {
            // A null query is passed to the API as it is, and the page size is fixed at 10.
            val result = organisationApi.search(perPage = 10, query = query)

            organisationDao.saveOrganisations(result.items)

            result
        }

    }

    override fun getMoreOrganisations(url: String): Flow<MoveResource<PagedCollection<OrganisationDTO>>> {
        return AndroidUtils.suspendFlow {
            val result =   organisationApi.getPage(url)
            // Like the search, this saves the page items before returning, so the DAO holds every
            // page fetched through either method.
            organisationDao.saveOrganisations(result.items)
            result
        }
    }

    override fun getOrganisation(id: Int): Flow<MoveResource<OrganisationDTO>> {
        return AndroidUtils.suspendFlow {
            retrieve(id)
        }
    }
}
