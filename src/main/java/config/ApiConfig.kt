package config

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Where the Move API is. The JVM system property "move.api.url" replaces the address (runs and
 * tests point it at the local stub); without it the app talks to the real host.
 */
object ApiConfig {

    val url: String = System.getProperty("move.api.url") ?: "https://api.service.example/"

    /** The API's host (with its port when it isn't the default one), without scheme or path. */
    val baseUrl: String
        get() = url.toHttpUrl().let { if (it.port == okhttp3.HttpUrl.defaultPort(it.scheme)) it.host else "${it.host}:${it.port}" }

    /** The id this app is known by at the Move API (the ApplicationId header). */
    const val applicationId = "6"
}
