/*
 * Builds the subscription screen's state from the activity id, session id and free flag in the
 * saved navigation arguments. It combines the observed activity, session and payment data into one
 * ViewState exposed as LiveData. For paid sessions, it starts a payment details request as soon as
 * it is created. The loading flag and payment data live in state flows, and the request helper
 * receives this view model. Any change to those flows recomputes the view state.
 */
package nu.veldezo.move.core.feature.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.activity.model.DetailActivity
import app.activity.model.DetailSession
import model.PaymentDetails
import nu.veldezo.move.core.data.model.dto.PaymentDetailsDTO
import app.push.PaymentHolder
import app.data.repository.ActivityRepository
import app.data.repository.ParticipantRepository
import app.data.repository.SessionRepository
import mapper.toDetailActivity
import mapper.toDetailSession
import subscription.requestPaymentDetails
import subscription.SubscriptionFragmentArgs

class SubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    val sessionRepository: SessionRepository,
    private val activityRepository: ActivityRepository,
    val paymentRepository: ParticipantRepository,
    val subscriptionRepository: PaymentHolder,
) : ViewModel() {

    /**
     * isFree comes from the navigation arguments, not from the session price. A state is only
     * emitted once both the activity and the session have produced non-null values, because the
     * null ones are filtered out before combining.
     */
    data class ViewState(
        val isFree: Boolean,
        val activity: DetailActivity,
        val session: DetailSession,
        val paymentDetails: PaymentDetails?,
    )

    /**
     * The arguments are read from the saved state, so the ids and free flag survive process
     * recreation.
     */
    val subscriptionParams = SubscriptionFragmentArgs.fromSavedStateHandle(savedStateHandle)
    var title: String? = null

    /**
     * Loading state of the payment data.
     */
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asLiveData()

    private val _paymentData = MutableStateFlow<PaymentDetailsDTO?>(null)

    /** The loading state and the payment details, as the subscription jobs fill them. */
    val loadingFlow get() = _loading
    /**
     * Both getters return the mutable flows themselves, so outside code can write the loading flag
     * and the payment data.
     */
    val paymentDetailsFlow get() = _paymentData

    /**
     * The [ViewState] for the subscription request screen.
     */
    val viewState: LiveData<ViewState> = combine(
        activityRepository.observeActivity(subscriptionParams.activityId)
            .filterNotNull()
            .map { it.toDetailActivity() },
        sessionRepository.observeSession(subscriptionParams.sessionId)
            .filterNotNull()
            .map { it.toDetailSession() },
        _paymentData
            .map {
                // A null payment value passes through as null, so the combined state can emit
                // before payment data arrives. Amounts are converted from cents, and the total is
                // summed in cents before dividing. For example, 1000 + 210 + 35 gives 1245, which
                // is formatted from 12.45; a vatPercentage of 21 becomes 21%.
                it?.let {
                    PaymentDetails(
                        id = it.id,
                        checkoutUrl = it.checkoutUrl,
                        subtotal = (it.subtotalPriceInCents / 100.0).formatPrice(),
                        vat = (it.vat / 100.0).formatPrice(),
                        vatPercentage = "%d%%".format(it.vatPercentage),
                        transactionFee = (it.transactionFee / 100.0).formatPrice(),
                        total = ((it.subtotalPriceInCents + it.vat + it.transactionFee) / 100.0).formatPrice(),
                        cancellationTerms = it.cancellationTerms,
                        status = it.status,
                    )
                }
            }
    ) { activity, session, paymentDetails ->
        ViewState(
            isFree = subscriptionParams.isFree,
            activity = activity,
            session = session,
            paymentDetails = paymentDetails
        )
    }.asLiveData()

    init {
        // Free sessions skip the request and leave the payment data untouched. For paid sessions,
        // loading is true while the suspending request runs and is set back to false once it
        // returns.
        if (!subscriptionParams.isFree) {
            val activityId = subscriptionParams.activityId
            val sessionId = subscriptionParams.sessionId
            viewModelScope.launch {
                _loading.value = true
                requestPaymentDetails(this@SubscriptionViewModel, activityId, sessionId)
                _loading.value = false
            }
        }
    }
}

/**
 * Passes the amount on in whole currency units, since the callers have already divided the cents
 * by 100.
 */
private fun Double.formatPrice() = app.os.result.formatPrice(this)
