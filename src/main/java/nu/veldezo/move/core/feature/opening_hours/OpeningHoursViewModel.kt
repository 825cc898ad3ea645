/*
 * Loads the opening hours for the organisation or location given in the dialog's navigation
 * argument and exposes them as seven rows, Monday to Sunday. The init coroutine suspends until the
 * matching repository emits a non-null record, then takes only that first one, so later changes
 * aren't followed. The state flow starts empty and is set once, and the dialog observes it as
 * LiveData.
 */
package nu.veldezo.move.core.feature.opening_hours

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.activity.model.DayOpeningHours
import app.data.repository.OrganisationRepository
import app.data.repository2.LocationRepositoryImpl
import datetime.formatDay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.DayOfWeek

class OpeningHoursViewModel(
    handle: SavedStateHandle,
    private val organisationRepository: OrganisationRepository,
    private val locationRepository: LocationRepositoryImpl,
) : ViewModel() {

    val type = OpeningHoursBottomSheetDialogArgs.fromSavedStateHandle(handle).type

    private val _hours = MutableStateFlow<List<DayOpeningHours>>(emptyList())
    val hoursLiveData = _hours.asLiveData()

    init {
        viewModelScope.launch {
            // The local copy of type lets the when smart-cast it to each sealed subtype; because
            // the when is exhaustive, a new subtype needs a branch here.
            val openingHours = when (val type = type) {
                is OpeningHoursType.LocationType -> {
                    locationRepository.locationDao.observeLocation(type.locationId).filterNotNull().first().openingHours
                }
                is OpeningHoursType.OrganisationType -> {
                    organisationRepository.observeOrganisation(type.organisationId).filterNotNull().first().openingHours
                }
            }

            // A record with no opening hours gives an empty list and no rows. A day whose hours
            // are null still gets a row, with an empty slot list.
            _hours.value = openingHours?.let { hours ->
                buildList {
                    add(DayOpeningHours(formatDay(DayOfWeek.MONDAY), hours.monday ?: emptyList()))
                    add(DayOpeningHours(formatDay(DayOfWeek.TUESDAY), hours.tuesday ?: emptyList()))
                    add(DayOpeningHours(formatDay(DayOfWeek.WEDNESDAY), hours.wednesday ?: emptyList()))
                    add(DayOpeningHours(formatDay(DayOfWeek.THURSDAY), hours.thursday ?: emptyList()))
                    add(DayOpeningHours(formatDay(DayOfWeek.FRIDAY), hours.friday ?: emptyList()))
                    add(DayOpeningHours(formatDay(DayOfWeek.SATURDAY), hours.saturday ?: emptyList()))
                    add(DayOpeningHours(formatDay(DayOfWeek.SUNDAY), hours.sunday ?: emptyList()))
                }
            } ?: emptyList()
        }
    }
}
