/*
 * Wraps a participant repository, exposed as paymentRepository, for other code.
 */
package app.push

import app.data.repository.ParticipantRepository

class PaymentHolder(
    val paymentRepository: ParticipantRepository,
)
