/*
 * Loads one session and its activity for the detail screen and exposes them as LiveData. Both ids
 * are read from saved state, and construction fails if either is missing or null. The two
 * repository flows are combined into a ViewState once each has produced a non-null value, and the
 * activity is also mapped to a map marker. On creation, separate coroutines retrieve the activity
 * and the session by id.
 */
package nu.veldezo.move.core.feature.session_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MapHost as AuthenticationStore
import mapper.toDetailSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapper.toDetailActivity
import mapper.toMarkerLocation
import app.activity.model.DetailActivity
import app.activity.model.DetailSession
import app.data.repository.ActivityRepository
import app.data.repository.SessionRepository
import app.sessiondetail.retrieveActivity
import app.sessiondetail.retrieveSession

class SessionDetailViewModel(
    handle: SavedStateHandle,
    val sessionRepository: SessionRepository,
    val activityRepository: ActivityRepository,
    private val authentication: AuthenticationStore
) : ViewModel() {

    /**
     * Throws when the key is absent and separately when it is stored as null; sessionId below
     * follows the same rule.
     */
    private val activityId: Int = run {
        if (!handle.contains("activityId")) {
            throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
        }
        handle.get<Int>("activityId")
            ?: throw IllegalArgumentException("Argument \"activityId\" of type integer does not support null values")
    }

    private val sessionId: Int = run {
        if (!handle.contains("sessionId")) {
            throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
        }
        handle.get<Int>("sessionId")
            ?: throw IllegalArgumentException("Argument \"sessionId\" of type integer does not support null values")
    }

    val session = sessionRepository.observeSession(sessionId)

    private val instructor = activityRepository.observeActivity(activityId).filterNotNull()

    val isLoading = MutableStateFlow(false)
    val isLoadingState = isLoading.asLiveData()

    /**
     * combine waits for a first value from both sources, then builds a new ViewState whenever
     * either changes; null sessions are dropped, so the screen keeps its last state.
     */
    val viewState: LiveData<ViewState> = combine(
        instructor.map { it.toDetailActivity() },
        session.filterNotNull().map { it.toDetailSession() }
    ) { activity, session ->
        ViewState(
            activity = activity,
            session = session
        )
    }
        .distinctUntilChanged()
        .asLiveData()

    val activity = instructor.map { it.toMarkerLocation() }.asLiveData()

    /**
     * Captures the authentication state once at construction; nothing in this class updates it
     * afterwards.
     */
    val isAuthenticated = MutableStateFlow(authentication.isAuthenticated).asLiveData()

    /**
     * Both retrievals run concurrently in viewModelScope and are cancelled when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch {
            retrieveActivity(this@SessionDetailViewModel, activityId)
        }

        viewModelScope.launch {
            retrieveSession(this@SessionDetailViewModel, sessionId)
        }
    }

    class ViewState(
        val activity: DetailActivity,
        val session: DetailSession
    )
}
