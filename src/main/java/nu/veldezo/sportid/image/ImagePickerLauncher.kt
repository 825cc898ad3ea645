/*
 * Starts either a gallery pick or a camera capture from an activity, each gated on a runtime
 * permission. When the permission is held, the matching intent is started for a result under
 * galleryRequestCode or cameraRequestCode. Otherwise, if askForPermission is true, the permission
 * is requested under that same code, so the permission result can be matched to its source and the
 * open call repeated. For the camera, imageUri is set to a content uri for a new cache file before
 * the capture starts; the camera writes the picture there rather than returning it in the result.
 */
package nu.veldezo.sportid.image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import holder.ApplicationHolder.application as context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class ImagePickerLauncher(
    val listener: ImageSourceListener,
    val activity: Activity
) {

    val fragment: Fragment? = null

    var hasPendingRequest = false
    var imageUri: Uri? = null

    private val writePermissionRequestCode = 1000
    val cameraRequestCode = 1001
    val galleryRequestCode = 1002

    /** The request code of the crop screen that follows the camera or the gallery. */
    val storageRequestCode = 1003

    fun openGallery(askForPermission: Boolean) {
        val permissionCheck: Int = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Without the permission and with askForPermission false, nothing is started and nothing
        // is requested.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            val getIntent = Intent()
            // The MIME wildcard lets the chooser offer any image type, and ACTION_GET_CONTENT
            // returns the chosen item's uri in the result data.
            getIntent.type = "image/*"
            getIntent.action = Intent.ACTION_GET_CONTENT
            fragment?.startActivityForResult(
                getIntent, galleryRequestCode
            ) ?: activity.startActivityForResult(getIntent, galleryRequestCode)
        } else if (askForPermission) {
            requestPermissions(
                galleryRequestCode,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
        }
    }

    fun openCamera(askForPermission: Boolean) {
        val permissionCheck: Int = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        )
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // The pattern gives fourteen digits with no separators, down to the second, so two
            // captures within the same second get the same name and hence the same file.
            val dateTime = LocalDateTime.ofInstant(Date().toInstant(), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
            val fileName = "IMG_$dateTime.png"

            val file = File(context.cacheDir, fileName)
            // createNewFile returns false rather than throwing when the file already exists, so a
            // reused name keeps the old file in place.
            file.createNewFile()
            // The authority must match a FileProvider declared for the app whose paths include the
            // cache directory, or getUriForFile throws.
            imageUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT,
                imageUri
            )
            fragment?.startActivityForResult(takePictureIntent, cameraRequestCode) ?: activity.startActivityForResult(
                takePictureIntent, cameraRequestCode
            )
        } else if (askForPermission) {
            requestPermissions(cameraRequestCode, arrayOf(Manifest.permission.CAMERA))
        }
    }

    /**
     * Permission results go to whichever component made the request, so the callback lands in the
     * fragment when one is set and in the activity otherwise.
     */
    private fun requestPermissions(requestCode: Int, permissions: Array<String>) {
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    /** Opens the gallery, asking for the storage permission first when [askForPermission]. */
    fun launch(askForPermission: Boolean) = openGallery(askForPermission)

    interface ImageSourceListener {
        fun onImageSelected(uri: Uri?)
        fun onSelectionCancelled()
    }
}
