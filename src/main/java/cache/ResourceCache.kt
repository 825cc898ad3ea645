package cache

import config.ConfigBridge

/** This build's settings (see [ConfigBridge]); built once by the app component. */
class ResourceCache : ConfigBridge {

    private var initialized = false

    override val versionName: String = "1.3.1"
    override val versionCode: Int = 230
    override val flavor: String = "bv-sport"
    override val appKey: String = "example-brand"

    /** Called when the app starts; the settings are ready from then on. */
    override fun initialize() {
        initialized = true
    }

    override fun checkInitialized() {
        check(initialized) { "ConfigBridge used before initialize()" }
    }

    /** The version the force-update check compares with the server's. */
    override fun config(): String = versionName

    override fun language(): String = "nl"

    /** The country whose postal codes the app checks. */
    override fun countryCode(): String = "NL"

    /** The app's name at the Move API, sent with its push tokens. */
    override fun appSlug(): String = flavor

    override fun showFaq(): String = FAQ_URL

    override fun showNews(): String = NEWS_URL

    override fun loadFaq(): String = FAQ_URL

    override fun loadNews(): String = NEWS_URL

    private companion object {
        const val FAQ_URL = "https://app.customer.example/veelgesteldevragen"
        const val NEWS_URL = "https://app.customer.example/nieuws"
    }
}
