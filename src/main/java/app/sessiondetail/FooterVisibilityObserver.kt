/*
 * While loading, shows the footer loader and makes the button container invisible while it keeps
 * its layout space; once loading ends, it does the reverse.
 */
package app.sessiondetail

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.session_detail.SessionDetailFragment

/** Observer for [SessionDetailFragment]'s footer visibility */
class FooterVisibilityObserver(private val fragment: SessionDetailFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding.footerLoader.isVisible = loading
        fragment.binding.buttonContainer.isInvisible = loading
    }
}
