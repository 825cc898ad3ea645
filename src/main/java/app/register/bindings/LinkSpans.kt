package app.register.bindings

import analytics.RegisterAnalyticsViewModel
import android.text.style.ClickableSpan
import android.view.View
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import org.koin.core.component.get
import quanebex.openUrlInFragment

/**
 * Clickable privacy policy link of the Veldezo register form; url is the link target passed on to
 * openUrlInFragment.
 */
class PrivacyLinkSpan(val owner: VeldezoRegisterFragment, val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Logs the click to Firebase, then opens the link
        owner.get<RegisterAnalyticsViewModel>().trackEvent("register_click_privacy_policy")
        owner.openUrlInFragment(url)
    }
}

/**
 * Clickable terms link of the Veldezo register form; url is the link target passed on to
 * openUrlInFragment.
 */
class TermsLinkSpan(val owner: VeldezoRegisterFragment, val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Logs the click to Firebase, then opens the link
        owner.get<RegisterAnalyticsViewModel>().trackEvent("register_click_terms")
        owner.openUrlInFragment(url)
    }
}
