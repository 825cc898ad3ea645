package mapper

import app.activity.model.DetailActivityOrganisation
import nu.veldezo.move.core.data.model.dto.OrganisationDTO

/*
 * API models to the models of the location and organisation screens.
 */

/** The organisation card of a location: name, logo and the organisation's locations. */
fun OrganisationDTO.toDetailActivityOrganisation() =
    DetailActivityOrganisation(id, name, image, locations.map { it.toDetailLocation() })
