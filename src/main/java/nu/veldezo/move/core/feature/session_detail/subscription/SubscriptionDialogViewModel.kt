/*
 * Drives the subscribe/unsubscribe dialog for one session, whose id and current subscription flag
 * come from the saved-state arguments. The session is observed, mapped and switched to its
 * activity to expose the activity name. A state flow starts at the matching confirm step and moves
 * to a result when calculateState is called with a session.
 */
package nu.veldezo.move.core.feature.session_detail.subscription

import mapper.toDetailActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.ActivityRepository
import app.data.repository.SessionRepository
import app.ui.insets.SubscriptionDialogArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nu.veldezo.move.core.data.model.dto.SessionDTO
import mapper.toDetailSession

class SubscriptionDialogViewModel(
	savedStateHandle: SavedStateHandle,
	val sessionRepository: SessionRepository,
	private val activityRepository: ActivityRepository,
) : ViewModel() {

	val args = SubscriptionDialogArgs.fromSavedStateHandle(savedStateHandle)

	/**
	 * flatMapLatest drops the previous activity observation whenever the session emits again. A
	 * missing session still leads to a lookup, with Int.MIN_VALUE as the id.
	 */
	private val activityFlow = sessionRepository.observeSession(args.sessionId)
		.map { sessionDTO -> sessionDTO?.toDetailSession() }
		.flatMapLatest { session ->
			activityRepository.observeActivity(session?.activityId ?: Int.MIN_VALUE)
				.map { it?.toDetailActivity() }
		}

	val activityName = activityFlow.map {
		it?.name.orEmpty()
	}.asLiveData()

	val mutableState = MutableStateFlow<SubscriptionState>(
		if (args.isSubscribed) {
			// If we're already subscribed, this dialog will show the confirm state for unsubscribing
			SubscriptionState.UnsubscribeConfirm
		} else {
			// If we're not already subscribed, this dialog will show the confirm state for subscribing
			SubscriptionState.SubscribeConfirm
		}
	)
	val state = mutableState.asLiveData()

	/**
	 * Reads only the first value of the activity flow, and dismisses the dialog if none arrives or
	 * it is null. Otherwise session.subscribed picks the result: true gives SubscribeSuccess,
	 * false gives UnsubscribeSuccess.
	 */
	fun calculateState(session: SessionDTO) {
		viewModelScope.launch {
			val activity = activityRepository.observeActivity(session.activityId).firstOrNull()
				?.toDetailActivity()
				?: run {
					mutableState.value = SubscriptionState.Dismissed
					return@launch
				}
			mutableState.value = if (session.subscribed) SubscriptionState.SubscribeSuccess(
				activity,
				session.toDetailSession()
			) else SubscriptionState.UnsubscribeSuccess
		}
	}

}
