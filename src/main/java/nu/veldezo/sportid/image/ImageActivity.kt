/*
 * Hosts the image upload screen. It picks a Material or Veldezo fragment from a theme attribute
 * and passes intent values into ImageViewModel. Picking an image is a two-step round trip: when
 * the view model asks, resultHandler opens the camera or gallery, and its result is sent on to
 * CropImageActivity. The cropped Uri then comes back under storageRequestCode and is stored in
 * selectedImage. The activity observes the view model's events to show or hide an error banner,
 * and finishes with a result once done fires.
 */
package nu.veldezo.sportid.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import databinding.ActivityImageBinding
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.SportIdDesign
import org.koin.androidx.viewmodel.ext.android.viewModel
import quanebex.getColorErrorAttr
import app.sportid.BaseSportIdActivity
import app.sportid.ParcelableOptionalInts
import app.widget.Snackbar as StatusBanner
import com.canhub.cropper.CropImageOptions as f
import app.sportid.isSuccess
import app.sportid.isVisible

class ImageActivity: BaseSportIdActivity(), ImagePickerLauncher.ImageSourceListener {
	private val viewModel by viewModel<ImageViewModel>()
	private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityImageBinding.inflate(layoutInflater) }

	/**
	 * Built on first access from one of the observers in onCreate; building it also puts the
	 * tinted close icon and the oops title on this activity's binding views.
	 */
	private val statusView: StatusBanner by lazy {
		StatusBanner.Factory.create(findViewById(android.R.id.content)).apply {
			(binding.secondaryAction as ImageView).setImageDrawable(
				ContextCompat.getDrawable(this@ImageActivity, R.drawable.ic_close_shield)!!
			)
			(binding.secondaryAction as ImageView).setColorFilter(getColorErrorAttr())

			binding.titleTextView.isVisible = true
			binding.titleTextView.text = getString(R.string.general_oops)

			showMessage(getString(R.string.upload_image_error_failure))
			showMessage("")
		}
	}

	/**
	 * Created at field initialisation with this activity as both host and listener; its three
	 * request codes are what onActivityResult and onRequestPermissionsResult compare against.
	 */
	private val resultHandler = ImagePickerLauncher(this, this)

	/**
	 * If the intent has no "type" extra, the cast fails when onCreate first reads this value.
	 */
	private val type: ImageViewModel.Type by lazy { intent.getSerializableExtra("type") as ImageViewModel.Type }
	/**
	 * Holds -1 when the intent carries no location_id.
	 */
	private val locationId: Long by lazy { intent.getLongExtra("location_id", -1) }

	/**
	 * Without the extra this falls back to two nulls, so the size check in onCreate skips the
	 * transition override.
	 */
	private val customizationOptions: ParcelableOptionalInts by lazy { intent.getParcelableExtra<ParcelableOptionalInts>("extra_customization") ?: ParcelableOptionalInts(null, null) }

	override fun onSelectionCancelled() {}

	/**
	 * This is where the cropped Uri ends up, reached via resultHandler.listener from the crop
	 * branch below.
	 */
	override fun onImageSelected(uri: Uri?) {
		viewModel.selectedImage.value = uri
	}

	/**
	 * Any result other than RESULT_OK is ignored. A camera or gallery result starts the cropper,
	 * and the cropper's own result, sent back with storageRequestCode, is handled by the first
	 * branch.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == resultHandler.storageRequestCode) {
				// If the crop result or its uriContent is null, nothing is forwarded and the
				// selection stays as it was.
				val result = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT").takeIf { data != null }
				result?.uriContent?.let(resultHandler.listener::onImageSelected)
			} else {
				var imageUri: Uri? = null
				// The camera result carries no Uri in data, so the Uri is read from
				// resultHandler.imageUri; a gallery result carries it in data.data.
				if (requestCode == resultHandler.cameraRequestCode) imageUri = resultHandler.imageUri
				if (requestCode == resultHandler.galleryRequestCode) imageUri = data?.data

				if (imageUri != null) {

					// The crop is fixed to a 1:1 ratio with rotation, counter-rotation and
					// flipping turned off, and output compress quality 80.
					val cropImageOptions = f().apply {
						allowCounterRotation = false
						allowRotation = false
						allowFlipping = false
						aspectRatioX = 1
						aspectRatioY = 1
						fixAspectRatio = true
						outputCompressQuality = 80
					}

					// start cropping activity for pre-acquired image saved on the device
					val intent = Intent()
					intent.setClass(resultHandler.activity, CropImageActivity::class.java)
					intent.putExtra(
						"CROP_IMAGE_EXTRA_BUNDLE",
						Bundle().apply {
							putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri)
							putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
						}
					)

					// Launched with storageRequestCode so that the cropped image comes back to the
					// first branch of this method.
					if (resultHandler.fragment != null)
						resultHandler.fragment?.startActivityForResult(intent, resultHandler.storageRequestCode)
					else
						resultHandler.activity.startActivityForResult(intent, resultHandler.storageRequestCode)
				}
			}
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// For either request code, the matching source is opened again with false once any
		// permission answer arrives; grantResults is not read here.
		if (requestCode == resultHandler.cameraRequestCode) resultHandler.openCamera(false)
		else if (requestCode == resultHandler.galleryRequestCode) resultHandler.openGallery(false)
	}

	/**
	 * Back presses do nothing, so the screen ends only through the done event.
	 */
	override fun onBackPressed() {}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Setup theme
		val themeValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdImageTheme, it, true) }
		// themeValue is null when the attribute doesn't resolve, which selects the default style.
		// binding is lazy, so the layout is inflated in setContentView after this theme is
		// applied.
		setTheme(themeValue?.resourceId ?: R.style.Theme_SportId_Default)

		// Setup activity layout
		setContentView(binding.root)

		// Setup transition animations
		if (customizationOptions.values?.size == 2) overridePendingTransition(customizationOptions.values!![0], customizationOptions.values!![1])

		// Setup viewmodel
		viewModel.type = type
		// type is a lateinit in the view model, so it has to be set here before uploadImage can
		// run.
		viewModel.locationId = locationId

		// Setup image picker
		resultHandler.hasPendingRequest = false

		// Design flavor from the theme, Veldezo unless it says Material
		val flavorValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }
		// Only data value 1 selects Material. A missing attribute or any other value gives
		// Veldezo.
		val design = when (flavorValue?.data ?: 0) {
			0 -> SportIdDesign.VELDEZO
			1 -> SportIdDesign.MATERIAL
			else -> SportIdDesign.VELDEZO
		}

		// Create fragment transaction
		supportFragmentManager.beginTransaction()
			.add(
				R.id.content,
				when (design) {
					// Whichever fragment is chosen receives the intent extras, or an empty bundle
					// if there are none.
					SportIdDesign.MATERIAL -> MaterialImageFragment().apply { this.arguments = intent.extras ?: Bundle.EMPTY }
					else -> VeldezoImageFragment().apply { this.arguments = intent.extras ?: Bundle.EMPTY }
				}
			)
			.commit()

        // Only noImageError shows the banner, in its failure state; the titleRes, canUpload and
        // noImageSelected events all hide it again.
        viewModel.noImageError.observe(this) {
            statusView.isSuccess(false)
            statusView.isVisible = true
        }
        viewModel.titleRes.observe(this) {
			statusView.isVisible = false
        }
		viewModel.canUpload.observe(this) { statusView.isVisible = false }
		viewModel.noImageSelected.observe(this) { statusView.isVisible = false }
		// The view model's image request is turned into a picker launch, passing true.
		viewModel.imageRequested.observe(this) { resultHandler.launch(true) }
		// An upload gives RESULT_OK and a skip gives RESULT_CANCELED; either way the activity
		// finishes.
		viewModel.done.observe(this) { uploaded ->
			setResult(if (uploaded) Activity.RESULT_OK else Activity.RESULT_CANCELED)
			finish()
		}
	}

	companion object {
		const val NO_VALUE = 0
	}

}
