/*
 * Supplies fixed app identity values (version name and code, brand, enabled flag) through the
 * ForgotPasswordRepository contract; the login, register and request-count callbacks here do
 * nothing.
 */
package appconfig

import config.ConfigBridge
import config.ForgotPasswordRepository

class AppConfig(configBridge: ConfigBridge) : ForgotPasswordRepository {

    override val versionName: String
    override val versionCode: Int
    override val brand: String
    override val enabled: Boolean

    init {
        configBridge.versionName
        versionName = "1.3.1"
        configBridge.versionCode
        versionCode = 230
        configBridge.flavor
        brand = "bv-sport"
        configBridge.flavor
        enabled = true
    }

    override fun onLoginSuccess() {}

    override fun onRegisterSuccess() {}

    override fun decreaseReqStartCount() {}
}
