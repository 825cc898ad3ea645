/*
 * Checks SingleLiveEvent with two owners that are resumed from the start. A value set while one
 * observer is active reaches it once and is not replayed to an observer added later. A second
 * value is then delivered once more, making two deliveries in all, the last being false.
 */
package app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        /**
         * Starting in RESUMED makes each observer active at once, so setting value delivers right
         * away without driving a lifecycle.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueIsDeliveredOnceAndNotReplayedToALaterObserver() {
        val event = SingleLiveEvent<Boolean>()
        val first = mutableListOf<Boolean>()
        val later = mutableListOf<Boolean>()

        event.observe(Owner()) { first += it }
        event.value = true
        // a recreated screen observes again: the handled event is not replayed
        event.observe(Owner()) { later += it }
        // A single true across both lists: the later observer did not get the value already
        // handled.
        assertEquals(listOf(true), first + later)

        event.value = false
        // Two deliveries in total, whichever observer took the second. Only the count and the last
        // value are fixed.
        assertEquals(2, (first + later).size)
        assertEquals(false, (first + later).last())
    }
}
