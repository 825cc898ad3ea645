/*
 * Renders an image-picking screen whose taps go to an ImageViewModel and whose views are redrawn
 * from that view model's LiveData. Arguments must hold a serializable "type" before the view is
 * created. An optional color under "extra_customization" tints the controls. Picking, uploading
 * and skipping happen in the view model; this fragment only forwards clicks and renders
 * selectedImage and loading.
 */
package nu.veldezo.sportid.image

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.sportid.ParcelableOptionalInts
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.databinding.FragmentMaterialImageBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import quanebex.viewBinding

class MaterialImageFragment : Fragment(R.layout.fragment_material_image), KoinComponent {

    val binding: FragmentMaterialImageBinding by viewBinding(FragmentMaterialImageBinding::bind, null)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same selection.
     */
    val viewModel: ImageViewModel by sharedViewModel()
    /**
     * Resolved on first use in onViewCreated; requireArguments throws if no arguments were set,
     * and the cast throws if "type" is absent.
     */
    val type by lazy {
        requireArguments().getSerializable("type") as ImageViewModel.Type
    }
    /**
     * With no parcel both values are null, so the tint block below is skipped and layout colors
     * stay.
     */
    val customization by lazy {
        requireArguments().getParcelable<ParcelableOptionalInts>("extra_customization")
            ?: ParcelableOptionalInts(null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         * Setup views
         */
        customization.optionalId?.let {
            // optionalId is treated as a packed color int; valueOf applies it to every view state.
            val tint = ColorStateList.valueOf(it)
            binding.cameraIcon.imageTintList = tint
            binding.selectAndStartButton.backgroundTintList = tint
            binding.selectAndStartLoader.indeterminateTintList = tint
            binding.reset.setTextColor(it)
        }

        // Both this and reset ask for a new image; the result arrives through selectedImage.
        binding.circleContainer.setOnClickListener {
            viewModel.requestImage()
        }
        binding.selectAndStartButton.setText(type.submit)
        binding.selectAndStartButton.setOnClickListener {
            viewModel.uploadImage()
        }
        binding.reset.setOnClickListener {
            viewModel.requestImage()
        }
        binding.skip.setOnClickListener {
            viewModel.onSkip()
        }

        /**
         * Observers
         */

        viewModel.selectedImage.observe(viewLifecycleOwner) { uri: Uri? ->
            binding.cameraIcon.isInvisible = uri != null
            // isInvisible keeps the icon's layout space, while isVisible = false removes reset
            // entirely.
            binding.reset.isVisible = uri != null

            // Enable the submit button once a new image is chosen
            binding.selectAndStartButton.isEnabled = uri != null

            // A null uri clears the preview.
            binding.backgroundImage.setImageURI(uri)
        }

        // A second observer on the same LiveData, also bound to the view lifecycle, so it stops
        // when the view is destroyed.
        viewModel.selectedImage.observe(viewLifecycleOwner, MaterialImageUriUpdater(this))

        viewModel.loading.observe(viewLifecycleOwner) { loading: Boolean ->
            binding.selectAndStartLoader.isVisible = loading
        }
    }

    companion object
}
