package nu.veldezo.move.core.feature.session_detail

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.auth.MapHost
import app.data.TestGraph
import app.data.data
import app.data.now
import app.data.repository2.ActivityRepositoryImpl
import app.data.repository2.SessionRepositoryImpl
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogViewModel
import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionState
import nu.veldezo.move.core.feature.session_detail.subscription.unSubscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The session detail and its subscription dialog through their view models against the Move API
 * stand-in: the screen fetches the session and its activity itself, and unsubscribing in the dialog
 * ends on the unsubscribed state with the session no longer subscribed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionViewModelsTest {

    private val graph = TestGraph()
    private val database = graph.database
    private val sessions = SessionRepositoryImpl(database.sessionDao(), graph.api(), database.trackingRepository())
    private val activities = ActivityRepositoryImpl(graph.moshi, graph.api(), database.activityRepository(), database.categorySynchronizer())
    private val signedIn = object : MapHost {
        override fun attach(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit) = Unit
        override fun detach() = Unit
        override fun isReady() = true
        override suspend fun await() = Unit
        override fun show(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit) = Unit
    }

    @After
    fun tearDown() = graph.close()

    private fun <T> LiveData<T>.await(condition: (T) -> Boolean): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value?.let(condition) != true) {
            check(System.currentTimeMillis() < end) { "no value that fits; last $value" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun theSessionScreenFetchesTheSessionAndItsActivity() {
        val viewModel = SessionDetailViewModel(SavedStateHandle(mapOf("activityId" to 3, "sessionId" to 301)), sessions, activities, signedIn)

        val state = viewModel.viewState.await { true }

        assertEquals("Aqua fitness", state.activity.name)
        assertEquals(750, state.session.priceInCents)
    }

    @Test
    fun unsubscribingEndsOnTheUnsubscribedState() {
        activities.getActivityStatistics(1).data()
        sessions.getSession(102).data()
        val viewModel = SubscriptionDialogViewModel(
            SavedStateHandle(mapOf("activityName" to "Yoga in the morning", "sessionId" to 102, "isSubscribed" to true)), sessions, activities,
        )
        assertEquals(SubscriptionState.UnsubscribeConfirm, viewModel.state.await { true })

        runBlocking { viewModel.unSubscribe() }

        assertEquals(SubscriptionState.UnsubscribeSuccess, viewModel.state.await { it != SubscriptionState.Loading })
        assertFalse(sessions.observeSession(102).now()!!.subscribed)
    }
}
