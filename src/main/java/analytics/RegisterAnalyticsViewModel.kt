package analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics of the SportID screens: the register screen's view and the named events of
 * the login, register and password forms ("register_click_register", "register_failed_email", ...).
 */
class RegisterAnalyticsViewModel(private val firebase: FirebaseAnalytics) {

    fun track(event: String) {
        firebase.logEvent(event, null)
    }

    fun trackEvent(event: String) = track(event)

    fun send(screen: ScreenView) {
        firebase.logEvent("screen_view", bundleOf("screen_class" to screen.name, "screen_name" to screen.name))
    }

    open class ScreenView(val name: String)

    /** The register screen was shown. */
    class RegisterView : ScreenView("RegisterView")
}
