package app.data.repository2

import app.api.PaymentApi
import app.data.repository.PaymentRepository
import app.util.AndroidUtils
import kotlinx.coroutines.flow.Flow

class PaymentRepositoryImpl(private val paymentApi : PaymentApi) :
    PaymentRepository {


    override fun addParticipant(orderId: Int, notes: String?): Flow<Any?> {

        return AndroidUtils.suspendFlow {
            // The "notes" key is always present. A null notes value is put in the map as null, not
            // left out.
            val data = mapOf("notes" to notes)
            paymentApi.updateOrder(orderId , data)

        }
    }

    override fun removeParticipant(activityId: Int, redirectUrl: String?): Flow<Any?> {
        return AndroidUtils.suspendFlow {
            // The "redirect_url" key is always present, even when redirectUrl is null.
            val data = mapOf("redirect_url" to redirectUrl)
            paymentApi.requestPaymentDetails(activityId , data)

        }
    }


}
