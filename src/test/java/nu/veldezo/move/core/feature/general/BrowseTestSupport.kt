package nu.veldezo.move.core.feature.general

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.json.JSONObject
import org.junit.Assert.assertTrue
import start.AppStart
import stubs.moveapi.MoveApiStub

/**
 * The latest value of this LiveData once [until] holds, observing it as a screen does and running
 * the main thread (where the view models collect) in the meantime.
 */
fun <T> LiveData<T>.await(until: (T) -> Boolean): T {
    var latest: T? = null
    val observer = Observer<T> { latest = it }
    observeForever(observer)
    try {
        assertTrue("value never matched; last $latest", AppStart.runUntil(10_000) { latest?.let(until) == true })
        return latest!!
    } finally {
        removeObserver(observer)
    }
}

/** The Move API stand-in's default data with the list under [key] grown to [size] copies of its first entry. */
fun seedWith(key: String, size: Int): String {
    val seed = JSONObject(MoveApiStub.defaultSeed())
    val list = seed.getJSONArray(key)
    val template = list.getJSONObject(0)
    for (i in list.length() until size) {
        list.put(JSONObject(template.toString()).put("id", 1000 + i).put(if (template.has("title")) "title" else "name", "Extra $i"))
    }
    return seed.toString()
}
