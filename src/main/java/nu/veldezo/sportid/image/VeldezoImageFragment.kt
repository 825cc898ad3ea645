/*
 * Shows an image-picking screen that forwards taps to an ImageViewModel shared through Koin with
 * the host activity, and redraws its views from that view model's selectedImage and loading
 * LiveData. The "type" argument sets the submit label and must be present before onViewCreated
 * reads it. An optional color under "extra_customization" tints the icon, button, spinner, and
 * both text links. Uploading, skipping and choosing an image all run in the view model.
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
import nu.veldezo.sportid.databinding.FragmentVeldezoImageBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import quanebex.viewBinding

class VeldezoImageFragment : Fragment(R.layout.fragment_veldezo_image), KoinComponent {

    val binding: FragmentVeldezoImageBinding by viewBinding(FragmentVeldezoImageBinding::bind, null)
    /**
     * Activity-scoped, so a selection made here stays visible to other fragments of the same
     * activity.
     */
    val viewModel: ImageViewModel by sharedViewModel()
    /**
     * requireArguments throws when no arguments exist, and the cast fails when "type" is missing.
     */
    val type by lazy {
        requireArguments().getSerializable("type") as ImageViewModel.Type
    }
    /**
     * A missing parcel falls back to two nulls, which skips all tinting.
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
            // The single color int becomes a state list covering every state.
            val tint = ColorStateList.valueOf(it)
            binding.cameraIcon.imageTintList = tint
            binding.selectAndStartButton.backgroundTintList = tint
            binding.selectAndStartLoader.indeterminateTintList = tint
            binding.reset.setTextColor(it)
            // Unlike the reset link, skip gets the color only here; nothing else changes its text
            // color.
            binding.skip.setTextColor(it)
        }

        // The close button, the overlay and reset all trigger requestImage; none clears the
        // current uri directly.
        binding.closeImageButton.setOnClickListener {
            viewModel.requestImage()
        }
        binding.circleOverlay.setOnClickListener {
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
            // The icon keeps its space while hidden; reset is removed from layout when uri is
            // null.
            binding.reset.isVisible = uri != null

            // Enable the submit button once a new image is chosen
            binding.selectAndStartButton.isEnabled = uri != null

            // Passing null empties the background preview.
            binding.backgroundImage.setImageURI(uri)
        }

        // Added after the inline observer on the same LiveData and tied to the view lifecycle, so
        // it is dropped once the view is destroyed.
        viewModel.selectedImage.observe(viewLifecycleOwner, VeldezoImageUriUpdater(this))

        viewModel.loading.observe(viewLifecycleOwner) { loading: Boolean ->
            binding.selectAndStartLoader.isVisible = loading
        }
    }

    companion object
}
