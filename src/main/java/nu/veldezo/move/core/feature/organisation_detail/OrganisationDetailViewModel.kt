/*
 * Backs an organisation detail screen. It reads the required organisation id from saved navigation
 * state, observes that organisation from the repository, and maps each non-null emission both into
 * a detail model and into a list of map markers. Both are exposed as LiveData. On creation it
 * starts two coroutines that call the retrieval helpers with this ViewModel and the id.
 */
package nu.veldezo.move.core.feature.organisation_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.activity.model.DetailOrganisation
import app.activity.model.MarkerLocation
import app.activity.model.SocialLink
import nu.veldezo.move.blijvansport.R
import app.data.repository.ActivityRepository
import app.data.repository.OrganisationRepository
import app.activity.model.ListedActivity
import mapper.toDetailLocation
import organisation.retrieveActivities
import organisation.retrieveOrganisation

class OrganisationDetailViewModel(
    handle: SavedStateHandle,
    val organisationRepository: OrganisationRepository,
    val activityRepository: ActivityRepository
) : ViewModel() {

    // Required, non-null navigation argument
    private val organisationId: Int = run {
        // A missing key and a key stored with a null value fail separately, and both throw during
        // construction.
        if (!handle.contains("organisationId")) {
            throw IllegalArgumentException("Required argument \"organisationId\" is missing and does not have an android:defaultValue")
        }
        handle.get<Int>("organisationId")
            ?: throw IllegalArgumentException("Argument \"organisationId\" of type integer does not support null values")
    }

    /**
     * Null emissions are dropped, so neither mapped LiveData emits until the repository has the
     * organisation.
     */
    private val organisationFlow = organisationRepository.observeOrganisation(organisationId).filterNotNull()

    val detail = organisationFlow.map { organisation ->
        val description = organisation.description?.trim()?.toString().orEmpty()
        // Only the first location is shown in the detail; with no locations this is null.
        val location = organisation.locations.firstOrNull()?.toDetailLocation()
        val socialLinks = organisation.socialLinks.map {
            SocialLink(it.icon.imageRes, it.name, it.url)
        }

        DetailOrganisation(
            id = organisation.id,
            name = organisation.name,
            imageUrl = organisation.image,
            description = description,
            location = location,
            email = organisation.email,
            phone = organisation.phone,
            website = organisation.website,
            socialLinks = socialLinks
        )
    }.asLiveData()

    /**
     * Each location becomes one marker tagged with the organisation id and the same icon.
     */
    val locations = organisationFlow.map { organisation ->
        organisation.locations.map {
            MarkerLocation(organisation.id, LatLng(it.latitude, it.longitude), R.drawable.ic_location)
        }
    }.asLiveData()

    /**
     * Starts as an empty list, so observers first see no activities.
     */
    val locationsState = MutableStateFlow<List<ListedActivity>>(emptyList())
    val locationsFlow = locationsState.asLiveData()

    init {
        // The two calls run in separate coroutines, so neither waits for the other, and both are
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            retrieveOrganisation(this@OrganisationDetailViewModel, organisationId)
        }
        viewModelScope.launch {
            retrieveActivities(this@OrganisationDetailViewModel, organisationId)
        }
    }

}
