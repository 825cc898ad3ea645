/*
 * Builds the edit-profile binding from the root view. It wraps the loading overlay in a
 * ChipBinding, looks up the recycler and the toolbar, and throws naming the first view that is
 * missing.
 */
package nu.veldezo.move.core.feature.settings.edit_profile

import android.view.View
import android.widget.FrameLayout
import app.binding.ChipBinding
import app.binding.FragmentEditProfileBinding

object ViewBinder : (View) -> FragmentEditProfileBinding {
    override fun invoke(root: View): FragmentEditProfileBinding {
        // Overwritten with the id of whichever view is not found, so the exception reports that
        // view's resource name.
        var id_editProfileLoadingOverlay = nu.veldezo.move.blijvansport.R.id.editProfileLoadingOverlay
        val editProfileLoadingOverlay = root.findViewById<View?>(id_editProfileLoadingOverlay)
        if (editProfileLoadingOverlay != null) {
            // The overlay is kept as its own included binding rather than as a plain view.
            val chipBinding = ChipBinding.bind(editProfileLoadingOverlay)
            val id_editProfileRecycler = nu.veldezo.move.blijvansport.R.id.editProfileRecycler
            val editProfileRecycler = root.findViewById<androidx.recyclerview.widget.RecyclerView?>(id_editProfileRecycler)
            if (editProfileRecycler != null) {
                val id_editProfileToolbar = nu.veldezo.move.blijvansport.R.id.editProfileToolbar
                val editProfileToolbar = root.findViewById<com.google.android.material.appbar.MaterialToolbar?>(id_editProfileToolbar)
                if (editProfileToolbar != null) {
                    // The root must be a FrameLayout, or this cast throws ClassCastException.
                    return FragmentEditProfileBinding(root as FrameLayout, chipBinding, editProfileRecycler, editProfileToolbar)
                } else id_editProfileLoadingOverlay = id_editProfileToolbar
            } else id_editProfileLoadingOverlay = id_editProfileRecycler
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id_editProfileLoadingOverlay)));
    }
}
