package config

/**
 * The build's settings that the app's screens and clients read: version, flavour, keys, the
 * country it serves and the FAQ and news pages. cache.ResourceCache holds this build's values.
 */
interface ConfigBridge {
    val versionName: String
    val versionCode: Int
    val flavor: String
    val appKey: String

    fun initialize()

    fun checkInitialized()

    fun config(): String

    fun language(): String

    fun countryCode(): String

    fun appSlug(): String

    fun showFaq(): String

    fun showNews(): String

    fun loadFaq(): String

    fun loadNews(): String
}
