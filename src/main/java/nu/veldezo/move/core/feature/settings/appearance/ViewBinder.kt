/*
 * Builds the appearance screen's binding by looking up the app bar, the input and the toolbar
 * under the root. It throws with the resource name of the first one that is missing.
 */
package nu.veldezo.move.core.feature.settings.appearance

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentSettingsAppearanceBinding

object ViewBinder : (View) -> FragmentSettingsAppearanceBinding {
    override fun invoke(root: View): FragmentSettingsAppearanceBinding {
        // Overwritten with the id of the first view that is not found, so the exception below
        // names that view.
        var id_appBar = nu.veldezo.move.blijvansport.R.id.appBar
        if (root.findViewById<com.google.android.material.appbar.AppBarLayout?>(id_appBar) != null) {
            val id_appearanceInput = nu.veldezo.move.blijvansport.R.id.appearanceInput
            val appearanceInput = root.findViewById<nu.veldezo.move.core.components.MoveInput?>(id_appearanceInput)
            if (appearanceInput != null) {
                val id_toolbar = nu.veldezo.move.blijvansport.R.id.toolbar
                val toolbar = root.findViewById<com.google.android.material.appbar.MaterialToolbar?>(id_toolbar)
                if (toolbar != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return FragmentSettingsAppearanceBinding(root as ConstraintLayout, appearanceInput, toolbar)
                } else id_appBar = id_toolbar
            } else id_appBar = id_appearanceInput
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id_appBar)));
    }
}
