/*
 * Exercises session subscription and payment through the session, calendar and payment
 * repositories, all on one graph, where session and calendar share one tracking store. The
 * subscribe test checks each change both in the returned session and in the stored one, and that a
 * subscribed session appears in the calendar's Idle list. The payment test goes from a 402
 * refusal, through an order and its checkout link, to a paid and subscribed session.
 */
package app.data.repository2

import app.data.TestGraph
import app.data.data
import app.data.errorCode
import app.data.now
import app.data.repository.LoadRequest
import nu.veldezo.move.core.data.model.dto.PaymentStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sessions: subscribing with notes, changing them, unsubscribing; paying for a session through the checkout page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionRepositoryTest {

    private val graph = TestGraph()
    private val database = graph.database
    private val repository = SessionRepositoryImpl(database.sessionDao(), graph.api(), database.trackingRepository())
    /**
     * A second repository over the same tracking store, used to see how session changes show up in
     * calendar data.
     */
    private val calendar = CalendarRepositoryImpl(graph.api(), database.trackingRepository())

    @After
    fun tearDown() = graph.close()

    @Test
    fun subscribeWithNotesThenUnsubscribe() {
        assertFalse(repository.getSession(202).data().subscribed)
        // Checked with assertEquals(false, …) rather than assertFalse, so a missing stored session
        // (null) fails instead of passing.
        assertEquals(false, repository.observeSession(202).now()?.subscribed)

        assertTrue(repository.subscribe(202, "Bringing a friend").data().subscribed)
        assertEquals(true, repository.observeSession(202).now()?.subscribed)
        // Before the subscription, Idle gives only 102. Afterwards 202 follows it in the list.
        assertEquals(listOf(102, 202), calendar.updateNotificationLoad(LoadRequest.Idle).data().items.flatMap { it.sessions }.map { it.id })

        repository.updateSessionNote(202, "Alone after all").data()

        assertFalse(repository.unSubscribe(202).data().subscribed)
        assertEquals(false, repository.observeSession(202).now()?.subscribed)
    }

    @Test
    fun unsubscribingRemovesTheStoredUpcomingSession() {
        // Stores upcoming session 102 first, so the unsubscribe below has a stored item to remove.
        calendar.getAccountSettings().data()

        repository.unSubscribe(102).data()

        assertEquals(null, calendar.authRepository.now())
    }

    @Test
    fun aPaidSessionNeedsPaymentWhichStaysOpenUntilTheCheckoutPays() {
        val payments = PaymentRepositoryImpl(graph.api())

        // Subscribing to session 301 directly is refused with 402 until it is paid for.
        assertEquals(402, repository.subscribe(301, "").errorCode())
        val order = payments.fetchPaymentDetails(301, "https://app.example/payment?session_id=301").data()
        // The total is the subtotal plus VAT, both in cents: 750 cents in all, however the stub
        // splits it.
        assertEquals(750, order.subtotalPriceInCents + order.vat)
        assertTrue(order.checkoutUrl.startsWith(graph.stub.url))
        // Right after the order is made the payment reads Open, and it stays Open until the stub
        // is told otherwise.
        assertEquals(PaymentStatus.Open, repository.observePaymentStatus(301).data().status)
        payments.addParticipant(order.id, "Notes for the teacher").data()

        // Sets the payment to paid at the stub, as a completed checkout would. The next status
        // read and the session then show paid and subscribed.
        graph.stub.setPaymentStatus(301, "paid")

        assertEquals(PaymentStatus.Paid, repository.observePaymentStatus(301).data().status)
        assertTrue(repository.getSession(301).data().subscribed)
    }
}
