package app.settings.list

import settings.CameraClickListener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.MarkerBinding
import listeners.setClickListener
import nu.veldezo.move.core.feature.settings.SettingsItem

class ImagePickerViewHolder(val binding: MarkerBinding, cameraListener: CameraClickListener) : BaseViewHolder<SettingsItem.Image>(binding) {
    /**
     * Both the image and the camera button report taps to the same listener, passing this holder.
     */
    init {
        (binding.image as ShapeableImageView).setClickListener(this, cameraListener)
        (binding.cameraButton as ShapeableImageView).setClickListener(this, cameraListener)
    }

    override fun render(item: SettingsItem, showDivider: Boolean) {
        item as SettingsItem.Image

        (binding.image as ShapeableImageView).apply {
            // The image is requested again from item.imageUrl on every bind of this row.
            val imageLoader = f2.a_2.x(context)
            val request = p2.f.a_2(context)
            request.c = item.imageUrl
            request.c(this)
            request.b()
            imageLoader.a(request.a())
        }
    }
}
