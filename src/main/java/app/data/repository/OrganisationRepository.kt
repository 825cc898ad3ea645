package app.data.repository

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.OrganisationDTO
import nu.veldezo.shared.data.model.PagedCollection
import resource.MoveResource

interface OrganisationRepository {

    fun observeOrganisation(id: Int): Flow<OrganisationDTO?>

    /** The first page of organisations whose name holds query (all of them for null); stored. */
    fun searchOrganisations(query: String?): Flow<MoveResource<PagedCollection<OrganisationDTO>>>

    /** The page at url; stored. */
    fun getMoreOrganisations(url: String): Flow<MoveResource<PagedCollection<OrganisationDTO>>>

    /** Fetches one organisation and stores it; observeOrganisation then emits it. */
    fun getOrganisation(id: Int): Flow<MoveResource<OrganisationDTO>>
}
