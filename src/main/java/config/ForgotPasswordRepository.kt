package config

/**
 * What the SportID screens and calls need to know about the app that hosts them: its version (sent
 * in the X-<headerName>-Version-* headers), brand, the API generation, and the hooks the host
 * runs after a login or a registration. appconfig.AppConfig is the app's one.
 */
interface ForgotPasswordRepository {
    val versionName: String
    val versionCode: Int
    val brand: String
    val enabled: Boolean

    /** The middle part of the version headers, X-<headerName>-Version-Code. */
    val headerName: String get() = brand

    /** The language the server answers in; null means the device's. */
    val language: String? get() = null

    /** Whether the account calls go to the v2 endpoints (register with the app id). */
    val isV2: Boolean get() = false

    /** The app's id at the SportID server, sent as "app" with registrations and mails. */
    fun appId(): String = brand

    fun onLoginSuccess()

    fun onRegisterSuccess()

    fun decreaseReqStartCount()
}
