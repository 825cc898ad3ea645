/*
 * Backs the screen shown after subscribing to a session. It reads navigation arguments from the
 * saved state, then merges the stored activity, the stored session and a payment status into one
 * view state, which it exposes as LiveData. The payment status starts null, so the view state
 * stays Idle until something assigns it. In this class, the only hand-off is passing this model to
 * retrievePaymentStatus when it starts. Free sessions also get a one-shot event carrying their
 * external URL.
 */
package nu.veldezo.move.core.feature.subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.activity.model.DetailActivity
import app.activity.model.DetailSession
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.PaymentStatusDTO
import app.livedata.SingleLiveEvent
import app.data.repository.ActivityRepository
import app.data.repository.SessionRepository
import subscription.retrievePaymentStatus
import subscription.SubscriptionResultFragmentArgs
import app.util.AndroidUtils
import mapper.toDetailActivity
import mapper.toDetailSession

@HiltViewModel
class SubscriptionResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val sessionRepository: SessionRepository,
    activityRepository: ActivityRepository,
) : ViewModel() {
    /**
     * Must be declared before the properties below, because Kotlin runs property initializers in
     * declaration order and both the URL event and the view state read args.
     */
    val args = SubscriptionResultFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /** Whether the payment status is being retrieved **/
    val processingState = MutableStateFlow(false)
    /**
     * LiveData copy of processingState for the UI to observe.
     */
    val isProcessing = processingState.asLiveData()

    /** The retrieved payment status */
    val paymentStatus = MutableStateFlow<PaymentStatusDTO?>(null)

    /** An event containing an external URL to open */
    val externalUrlEvent =
        Event(
            if (args.isFree) {
                // For a free session, the event is created holding this URL.
                args.externalUrl
            } else {
                // With null, the Event helper never sets a value, so observers of a paid session
                // receive nothing.
                null
            },
        )

    /** The current view state */
    val viewState =
        AndroidUtils.distinct(
            combine(
                activityRepository.observeActivity(args.activityId).map {
                    // A missing activity becomes null, which keeps the combined state Idle.
                    it?.toDetailActivity()
                },
                sessionRepository.observeSession(args.sessionId).map {
                    // Likewise, a missing session becomes null and keeps the state Idle.
                    it?.toDetailSession()
                },
                paymentStatus,
            ) { activity, session, paymentStatus ->
                if (activity == null || session == null || paymentStatus == null) {
                    // Stays Idle until all three sources have emitted non-null values, even for
                    // free sessions.
                    ViewState.Idle
                } else {
                    when {
                        // isFree is checked before the status. A free session shows Free whatever
                        // the payment outcome, but only once some status has arrived.
                        args.isFree -> ViewState.Free(activity, session)

                        // For example, isFree = false with status.isSuccess = true gives
                        // PaymentSuccess. If isSuccess is false, it falls through to
                        // PaymentFailed.
                        paymentStatus.status.isSuccess -> ViewState.PaymentSuccess(activity, session)

                        else -> ViewState.PaymentFailed(activity, session)
                    }
                }
            },
        ).asLiveData()

    /**
     * Init blocks run after the property initializers above, so viewState is already wired when
     * retrieval starts.
     */
    init {
        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        viewModelScope.launch {
            // The session id from the arguments is what gets passed as the payment id.
            retrievePaymentStatus(
                model = this@SubscriptionResultViewModel,
                paymentId = args.sessionId,
            )
        }
    }

    /** The different view states */
    sealed class ViewState(
        val iconRes: Int? = null,
        val titleRes: Int? = null,
        val subtitleRes: Int? = null,
        val messageRes: Int? = null,
        val primaryButtonRes: Int? = null,
        val secondaryButtonRes: Int? = null,
        val dismissButtonRes: Int? = null,
        val externalUrl: String? = null,
    ) {
        /** View state when nothing should be displayed **/
        object Idle : ViewState()

        /** View state when the session is free **/
        data class Free(
            val activity: DetailActivity,
            val session: DetailSession,
        ) : ViewState(
            iconRes = R.drawable.illustration_subscribe_success,
            titleRes = R.string.session_subscribe_success_title,
            subtitleRes = R.string.session_subscribe_success_title,
            messageRes = R.string.session_subscribe_success_message,
            secondaryButtonRes = R.string.session_subscribe_success_positive,
            dismissButtonRes = R.string.session_subscribe_success_negative,
        )

        /** View state when the payment has succeeded **/
        data class PaymentSuccess(
            val activity: DetailActivity,
            val session: DetailSession,
        ) : ViewState(
            iconRes = R.drawable.illustration_subscribe_success,
            titleRes = R.string.session_subscribe_payment_success,
            subtitleRes = R.string.session_subscribe_success_title,
            messageRes = R.string.session_subscribe_payment_success_description_primary,
            primaryButtonRes = R.string.session_subscribe_payment_success_description_secondary,
            secondaryButtonRes = R.string.session_subscribe_success_positive,
            dismissButtonRes = R.string.session_subscribe_success_negative,
            externalUrl = activity.name,
        )

        /** View state when the payment has failed **/
        data class PaymentFailed(
            val activity: DetailActivity,
            val session: DetailSession,
        ) : ViewState(
            iconRes = R.drawable.illustration_unsubscribe,
            titleRes = R.string.session_subscribe_payment_fail,
            subtitleRes = R.string.session_subscribe_payment_fail,
            messageRes = R.string.session_subscribe_payment_failed_description_primary,
            secondaryButtonRes = R.string.general_try_again,
            dismissButtonRes = R.string.general_cancel,
            externalUrl = activity.name,
        )
    }
}

/** A one-shot event holding [value]; a null value is never delivered. */
private fun <T : Any> Event(value: T?) = SingleLiveEvent<T>().apply { value?.let { this.value = it } }
