/*
 * Lets the user pick an avatar from the camera or the gallery, crops it to a square and hands the
 * cropped URI to onImageSelected, or reports a delete choice through onDeleteChosen.
 * showSourceDialog is the entry point. Choosing the camera goes through launchCamera, which may
 * first ask for CAMERA permission and calls itself again once it is granted. Camera and gallery
 * results both flow into startCrop, and its result arrives in cropLauncher. All four launchers are
 * registered in the constructor, so an instance must be created during the fragment's
 * initialisation.
 */
package app.auth

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import holder.ApplicationHolder.application as context
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import nu.veldezo.move.blijvansport.R

/**
 * Handles the photo picker flow for the avatar screen:
 * dialog, camera/gallery intents, crop, and permission request.
 * Owns the registered Activity Result launchers.
 */
class AvatarPhotoPicker(
    private val fragment: Fragment,
    private val onImageSelected: (Uri) -> Unit,
    private val onDeleteChosen: () -> Unit,
) {

    /**
     * Lazy, so the fragment's context is only read on first camera use. The camera always writes
     * to the same cache file, so each new photo overwrites the last one, and that same URI is read
     * back for cropping. The authority must match a FileProvider declared as packageName plus
     * ".fileprovider".
     */
    private val cameraUri: Uri by lazy {
        val file = File(fragment.requireContext().cacheDir, "avatar_temp")
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    private val cameraPermissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // A denied permission ends the flow without any message. Granting it re-enters
            // launchCamera, which now passes the permission check.
            launchCamera()
        }
    }

    private val cameraLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // The photo is read back from the cameraUri that TakePicture wrote to. A cancelled
            // capture gives false and does nothing.
            startCrop(fragment.requireContext(), cameraUri)
        }
    }

    private val galleryLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            // GetContent yields null when the user backs out, and that case is ignored.
            startCrop(fragment.requireContext(), uri)
        }
    }

    private val cropLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)?.uriContent
        // Both RESULT_OK and a non-null content URI are required, so cancelling the crop screen
        // reports nothing.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            onImageSelected(uri)
        }
    }

    /** Shows a dialog to choose between camera, gallery, or remove existing avatar. */
    fun showSourceDialog(context: Context) {
        val options = listOf(
            R.string.take_photo,
            R.string.choose_from_gallery,
            R.string.settings_delete_avatar,
        ).map { context.getString(it) }

        // which is the index into options, so the order of the three strings must match the
        // branches below.
        MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_Move_MaterialAlertDialog_List).apply {
            setItems(options.toTypedArray()) { _, which ->
                when (which) {
                    0 -> launchCamera()
                    1 -> galleryLauncher.launch("image/*")
                    // Choosing delete is reported through onDeleteChosen, not as an image.
                    2 -> onDeleteChosen()
                }
            }
            // Cancel only dismisses the dialog and calls neither callback.
            setNegativeButton(R.string.cancel) { _, _ -> }
        }.show()
    }

    /** Launches the camera if CAMERA permission is granted, otherwise requests it. */
    fun launchCamera() {
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            cameraLauncher.launch(cameraUri)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /** Opens the crop UI for the given source URI. */
    fun startCrop(context: Context, uri: Uri) {
        // A fixed 1:1 ratio with rotation and flipping turned off yields a square avatar,
        // compressed at quality 95.
        val cropOptions = CropImageOptions().apply {
            allowCounterRotation = false
            allowRotation = false
            allowFlipping = false
            aspectRatioX = 1
            aspectRatioY = 1
            fixAspectRatio = true
            outputCompressQuality = 95
        }

        // The source URI and the options travel in a nested bundle under these string keys. The
        // keys must stay unchanged for the crop activity to find its input.
        cropLauncher.launch(
            Intent().apply {
                setClass(context, CropImageActivity::class.java)
                putExtra(
                    "CROP_IMAGE_EXTRA_BUNDLE",
                    Bundle().apply {
                        putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                        putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions)
                    }
                )
            }
        )
    }
}
