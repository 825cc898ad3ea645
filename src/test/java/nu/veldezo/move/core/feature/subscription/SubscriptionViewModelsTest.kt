/*
 * Runs the paid-subscription view models against the graph's API, with session, activity and
 * payment repositories built on its database. args() fetches the activity and session before
 * building the SavedStateHandle, so the view models find them stored. A local LiveData.await polls
 * the main looper until a value fits. Payment tests fetch the order's details and optionally set
 * its status on graph.stub before the result view model is built. The result screen's state then
 * depends on that status and on the isFree flag.
 */
package nu.veldezo.move.core.feature.subscription

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.data.TestGraph
import app.data.data
import app.data.repository2.ActivityRepositoryImpl
import app.data.repository2.PaymentRepositoryImpl
import app.data.repository2.SessionRepositoryImpl
import app.os.result.formatPrice
import app.push.PaymentHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The paid subscription's rules through its view models against the Move API stand-in: the price
 * breakdown of a session's order, and the result screen, which shows a payment as made only when
 * the checkout reported it paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionViewModelsTest {

    private val graph = TestGraph()
    private val database = graph.database
    private val sessions = SessionRepositoryImpl(database.sessionDao(), graph.api(), database.trackingRepository())
    private val activities = ActivityRepositoryImpl(graph.moshi, graph.api(), database.activityRepository(), database.categorySynchronizer())
    private val payments = PaymentRepositoryImpl(graph.api())

    @After
    fun tearDown() = graph.close()

    /**
     * The fetches come first so the repositories hold the activity and session. The handle's keys
     * are the argument names the view models read.
     */
    private fun args(activityId: Int, sessionId: Int, isFree: Boolean): SavedStateHandle {
        activities.getActivityStatistics(activityId).data()
        sessions.getSession(sessionId).data()
        return SavedStateHandle(mapOf("activityId" to activityId, "sessionId" to sessionId, "isFree" to isFree))
    }

    /**
     * Observes forever and never removes the observer. Every 10 ms it idles the main looper so
     * posted values are delivered. It fails after 10 s, reporting the last value seen.
     */
    private fun <T> LiveData<T>.await(condition: (T) -> Boolean): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        // A null value, meaning nothing has arrived yet, counts as not fitting, so the wait goes
        // on.
        while (value?.let(condition) != true) {
            check(System.currentTimeMillis() < end) { "no value that fits; last $value" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    /**
     * Skips Idle and returns the first settled result state.
     */
    private fun result(activityId: Int, sessionId: Int, isFree: Boolean) =
        SubscriptionResultViewModel(args(activityId, sessionId, isFree), sessions, activities)
            .viewState.await { it !is SubscriptionResultViewModel.ViewState.Idle }

    @Test
    fun thePriceBreakdownAddsVatAndFeeToTheSubtotal() {
        val viewModel = SubscriptionViewModel(args(3, 301, false), sessions, activities, payments, PaymentHolder(payments))

        val details = viewModel.viewState.await { it.paymentDetails != null }.paymentDetails!!

        // 750 cents including 21% VAT (130), plus the 35 cents transaction fee.
        assertEquals(formatPrice(6.20), details.subtotal)
        // The subtotal is 7.50 with its VAT taken out: 7.50 / 1.21 ≈ 6.20. The VAT is 6.20 × 21% ≈
        // 1.30.
        assertEquals(formatPrice(1.30), details.vat)
        assertEquals("21%", details.vatPercentage)
        // The total is subtotal plus VAT plus fee: 6.20 + 1.30 + 0.35 = 7.85.
        assertEquals(formatPrice(7.85), details.total)
        assertTrue(details.checkoutUrl.endsWith("checkout/1"))
    }

    @Test
    fun aFreeSessionAsksNoPaymentDetails() {
        val viewModel = SubscriptionViewModel(args(1, 103, true), sessions, activities, payments, PaymentHolder(payments))

        // A free session's first state already says free and carries no payment details.
        val state = viewModel.viewState.await { true }

        assertTrue(state.isFree)
        assertNull(state.paymentDetails)
    }

    @Test
    fun anOrderTheCheckoutLeftOpenIsAFailedPayment() {
        // The order's details are fetched but its status is left as the server returns it, which
        // the result screen treats as failed.
        payments.fetchPaymentDetails(301, null).data()

        assertTrue(result(3, 301, false) is SubscriptionResultViewModel.ViewState.PaymentFailed)
    }

    @Test
    fun onlyAPaidOrderIsAPaymentSuccess() {
        payments.fetchPaymentDetails(301, null).data()
        // The status is set to paid after the fetch and before the result view model reads it.
        graph.stub.setPaymentStatus(301, "paid")

        assertTrue(result(3, 301, false) is SubscriptionResultViewModel.ViewState.PaymentSuccess)
    }

    @Test
    fun aFreeSessionIsFreeWhateverThePaymentStatus() {
        // No payment is fetched at all, and the isFree argument alone gives the Free state.
        assertTrue(result(1, 103, true) is SubscriptionResultViewModel.ViewState.Free)
    }
}
