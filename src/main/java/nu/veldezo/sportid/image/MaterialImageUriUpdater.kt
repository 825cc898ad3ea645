/*
 * Brings the material image screen's views in line with the current image uri and is passed around
 * as a (Uri?) -> Unit callback. A null uri restores the empty state with the circle, default title
 * and skip button. A non-null uri shows the image, background, reset button and selected title.
 */
package nu.veldezo.sportid.image

import android.net.Uri
import android.view.View

/**
 * Updates the view state to the latest uri
 */
class MaterialImageUriUpdater(private val fragment: MaterialImageFragment) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        fragment.binding.imageView.setImageURI(uri)
        fragment.binding.titleView.setText(if (uri == null) fragment.type.title else fragment.type.selectedTitle)
        fragment.binding.circleContainer.visibility = if (uri != null) View.INVISIBLE else View.VISIBLE
        // The start button needs both a uri and a loading value of exactly false, so a null
        // loading value hides it as well.
        fragment.binding.selectAndStartButton.visibility = if (uri != null && fragment.viewModel.loading.value == false) View.VISIBLE else View.GONE
        fragment.binding.backgroundContainer.visibility = if (uri != null) View.VISIBLE else View.GONE
        fragment.binding.reset.visibility = if (uri != null) View.VISIBLE else View.GONE
        fragment.binding.skip.visibility = if (uri != null) View.GONE else View.VISIBLE
    }
}
