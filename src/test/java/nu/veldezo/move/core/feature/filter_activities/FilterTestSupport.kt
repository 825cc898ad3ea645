package nu.veldezo.move.core.feature.filter_activities

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.auth.MapHost
import app.data.TestGraph
import app.data.repository2.ActivityRepositoryImpl
import app.data.repository2.FilterRepositoryImpl
import app.data.repository2.OrganisationRepositoryImpl
import app.data.repository2.ProfileRepositoryImpl
import app.filter2.FilterStore
import org.robolectric.Shadows.shadowOf

/** The repositories the filter screens use, as AppComponent builds them, against the Move API stand-in. */
class FilterGraph(seed: String? = null) {
    val graph = if (seed != null) TestGraph(seed) else TestGraph()
    val filters = FilterRepositoryImpl(graph.api(), graph.database.filterDao())
    val store = FilterStore(filters)
    val activities = ActivityRepositoryImpl(graph.moshi, graph.api(), graph.database.activityRepository(), graph.database.categorySynchronizer())
    val organisations = OrganisationRepositoryImpl(graph.database.organisationRepository(), graph.api())
    val profiles = ProfileRepositoryImpl(graph.api(), graph.database.profileDao())

    fun close() = graph.close()
}

/** Nobody signed in. */
object SignedOut : MapHost {
    override fun attach(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit) = Unit
    override fun detach() = Unit
    override fun isReady() = false
    override suspend fun await() = Unit
    override fun show(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit) = Unit
}

/**
 * Runs the main thread, its clock moving on with real time (debounces and delays), until the live
 * data holds a value that passes [predicate]; the stand-in answers on its own threads.
 */
fun <T> LiveData<T>.await(predicate: (T) -> Boolean = { true }): T {
    var last: T? = null
    val observer = Observer<T> { last = it }
    observeForever(observer)
    try {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            last?.let { if (predicate(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no matching value, last: $last")
    } finally {
        removeObserver(observer)
    }
}
