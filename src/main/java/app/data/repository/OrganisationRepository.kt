package app.data.repository

import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.e_2
import nu.veldezo.move.core.data.model.dto.OrganisationDTO

interface OrganisationRepository {

    fun observeOrganisation(organisationId: Int): e_2<OrganisationDTO?>

    fun searchOrganisations(text: String): c0_2

    /**
     * Joining takes a string code; leaving takes the numeric organisation id.
     */
    fun joinOrganisation(code: String): c0_2

    fun leaveOrganisation(organisationId: Int): c0_2
}
