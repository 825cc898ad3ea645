package app.data.repository

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.PaymentDetailsDTO
import resource.MoveResource

interface ParticipantRepository {

    /** Sets the notes of the subscription that order orderId pays for. */
    fun addParticipant(orderId: Int, notes: String?): Flow<MoveResource<PaymentDetailsDTO>>

    /** Opens the payment of session id; the checkout page returns the user to redirectUrl. */
    fun fetchPaymentDetails(id: Int, redirectUrl: String?): Flow<MoveResource<PaymentDetailsDTO>>
}
