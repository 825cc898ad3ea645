/*
 * Brings the sport id image screen's views in line with the current image uri and is used as a
 * (Uri?) -> Unit callback. A null uri shows the circle background, camera icon, default texts and
 * skip button. A non-null uri shows the avatar, selected texts and reset button, and shows the
 * start button only while loading is exactly false.
 */
package nu.veldezo.sportid.image

import android.net.Uri
import android.view.View

/**
 * Updates the view state to the latest uri
 */
class VeldezoImageUriUpdater(val fragment: VeldezoImageFragment) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // Update visibility of images
        fragment.binding.imageView.setImageURI(uri)
        fragment.binding.circleBackground.visibility = if (uri == null) View.VISIBLE else View.GONE
        fragment.binding.cameraIcon.visibility = if (uri == null) View.VISIBLE else View.GONE
        // The avatar shows the same uri as imageView, so both previews always match.
        fragment.binding.avatar.setImageURI(uri)
        fragment.binding.avatar.visibility = if (uri != null) View.VISIBLE else View.GONE

        // Update texts
        fragment.binding.titleView.setText(if (uri == null) fragment.type.title else fragment.type.selectedTitle)
        // The description switches in step with the title, using the selected description once a
        // uri is present.
        fragment.binding.descriptionView.setText(if (uri == null) fragment.type.description else fragment.type.selectedDescription)

        // Update visibility of buttons
        fragment.binding.selectAndStartButton.visibility = if (uri != null && fragment.viewModel.loading.value == false) View.VISIBLE else View.GONE
        fragment.binding.reset.visibility = if (uri != null) View.VISIBLE else View.GONE
        fragment.binding.skip.visibility = if (uri != null) View.GONE else View.VISIBLE
    }
}
