/*
 * Shows a SettingsItem.Image as a picture loaded from its URL. The picture and the camera button
 * both send clicks to the same camera listener, which is set once when the holder is built.
 */
package app.settings.list

import settings.CameraClickListener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.ItemSettingsImageBinding as MarkerBinding
import app.listeners2.setClickListener
import nu.veldezo.move.core.feature.settings.SettingsItem

class ImagePickerViewHolder(val binding: MarkerBinding, cameraListener: CameraClickListener) : BaseViewHolder<SettingsItem.Image>(binding) {
    init {
        setClickListener(binding.image as ShapeableImageView, cameraListener)
        setClickListener(binding.cameraButton as ShapeableImageView, cameraListener)
    }

    override fun render(item: SettingsItem, showDivider: Boolean) {
        item as SettingsItem.Image

        (binding.image as ShapeableImageView).apply {
            // Coil loads asynchronously: the request is queued and fades into this view when it is
            // ready. Render ignores showDivider.
            val imageLoader = coil.Coil.imageLoader(context)
            val request = coil.request.ImageRequest.Builder(context)
            request.data(item.imageUrl)
            request.target(this)
            request.crossfade(true)
            imageLoader.enqueue(request.build())
        }
    }
}
