/*
 * Sends order notes and payment-detail requests through PaymentApi. Each request is wrapped in
 * AndroidUtils.suspendFlow, so callers receive a flow of MoveResource holding PaymentDetailsDTO.
 * The repository interface is imported under the alias PaymentRepository.
 */
package app.data.repository2

import api.PaymentApi
import app.data.repository.ParticipantRepository as PaymentRepository
import app.util.AndroidUtils
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.PaymentDetailsDTO
import resource.MoveResource

class PaymentRepositoryImpl(private val paymentApi : PaymentApi) :
    PaymentRepository {


    override fun addParticipant(orderId: Int, notes: String?): Flow<MoveResource<PaymentDetailsDTO>> {

        return AndroidUtils.suspendFlow {
            // The map always carries the notes key, even when notes is null.
            val data = mapOf("notes" to notes)
            paymentApi.updateOrder(orderId , data)

        }
    }

    override fun fetchPaymentDetails(activityId: Int, redirectUrl: String?): Flow<MoveResource<PaymentDetailsDTO>> {
        return AndroidUtils.suspendFlow {
            // As with notes, the redirect_url key is sent even when redirectUrl is null.
            val data = mapOf("redirect_url" to redirectUrl)
            paymentApi.requestPaymentDetails(activityId , data)

        }
    }


}
