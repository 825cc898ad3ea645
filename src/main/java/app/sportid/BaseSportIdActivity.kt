/*
 * Base activity for the SportId screens. It picks a theme before creation, locks portrait
 * orientation and shows each network error event in a snackbar. The snackbar is built lazily on
 * the content view and given a visible title, an error-coloured icon and auto-hide.
 */
package app.sportid

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import errors.ErrorEvents
import events.EventObserver
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.data.model.NetworkError
import org.koin.core.component.KoinComponent
import quanebex.getColorErrorAttr
import app.widget.Snackbar

abstract class BaseSportIdActivity : AppCompatActivity(), KoinComponent {

    // Use the theme from the sportIdTheme attribute if it resolves, else the default SportId theme
    override fun onCreate(savedInstanceState: Bundle?) {
        val value = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdTheme, it, true) }
        // setTheme has to run before super.onCreate so that views inflated later use the chosen
        // theme.
        setTheme(value?.resourceId ?: R.style.Theme_SportId_Default)

        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        ErrorEvents.networkError.observe(this, EventObserver { error: NetworkError ->
            error.localizedMessage(this)?.apply {
                errorView.showMessage(this)
                errorView.show()
            }
        })
    }

    /**
     * Built on first access, so the content view must exist by the time an error arrives or a
     * subclass reads it.
     */
    val errorView by lazy {
        Snackbar.Factory
            .create(findViewById<View>(android.R.id.content) as ViewGroup)
            .apply {
                val title = parent.context.getString(R.string.general_oops)
                binding.titleTextView.isVisible = true
                binding.titleTextView.text = title
                setup()
                (binding.iconView as ImageView).setColorFilter(getColorErrorAttr())
                autoHide = true
            }
    }
}
