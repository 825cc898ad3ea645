/*
 * Stand-in for com.bugsnag:bugsnag-plugin-android-okhttp, which the registry does not serve. The app adds it to
 * the Bugsnag configuration as a plugin and to its OkHttpClient as the event listener; once Bugsnag has loaded
 * it, every finished or failed HTTP call leaves a REQUEST breadcrumb (method, URL without query, status,
 * duration) on the Bugsnag client, so that error reports show the network calls that came before them.
 */
package com.bugsnag.android.okhttp

import android.os.SystemClock
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Client
import com.bugsnag.android.Plugin
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response

class BugsnagOkHttpPlugin(timeProvider: (() -> Long)? = null) : EventListener(), Plugin {

    private val clock: () -> Long = timeProvider ?: { SystemClock.elapsedRealtime() }
    private val started = ConcurrentHashMap<Call, Long>()
    private val statuses = ConcurrentHashMap<Call, Int>()

    @Volatile
    private var client: Client? = null

    override fun load(client: Client) {
        this.client = client
    }

    override fun unload() {
        client = null
    }

    override fun callStart(call: Call) {
        started[call] = clock()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        statuses[call] = response.code
    }

    override fun callEnd(call: Call) {
        val status = statuses.remove(call)
        val failed = status == null || status >= 400
        leaveBreadcrumb(call, if (failed) "OkHttp call error" else "OkHttp call succeeded", status)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        leaveBreadcrumb(call, "OkHttp call failed", statuses.remove(call))
    }

    override fun canceled(call: Call) {
        started.remove(call)
        statuses.remove(call)
    }

    private fun leaveBreadcrumb(call: Call, message: String, status: Int?) {
        val start = started.remove(call) ?: return
        val client = client ?: return
        val request = call.request()
        val metadata = mutableMapOf<String, Any>(
            "method" to request.method,
            "url" to request.url.newBuilder().query(null).build().toString(),
            "duration" to clock() - start,
        )
        if (status != null) metadata["status"] = status
        client.leaveBreadcrumb(message, metadata, BreadcrumbType.REQUEST)
    }
}
