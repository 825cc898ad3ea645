/*
 * Makes a stretch of text clickable, so that a tap records a terms event and then opens the span's
 * text.
 */
package app.register.bindings

import android.text.style.ClickableSpan
import android.view.View
import nu.veldezo.sportid.register.MaterialRegisterFragment
import quanebex.openUrlInFragment

class MaterialTermsSpan(val fragment: MaterialRegisterFragment, val text: String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        // Logs the click to Firebase, then opens the link
        fragment.analyticsViewModel.trackEvent("register_click_terms")
        // This runs only after the event is tracked, and the stored text is passed to
        // openUrlInFragment unchanged.
        fragment.openUrlInFragment(text)
    }
}
