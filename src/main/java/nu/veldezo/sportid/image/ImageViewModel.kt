/*
 * Holds the state of the image upload screen: the chosen Uri in selectedImage, the target Type and
 * the locationId. It also exposes one-shot events that ImageActivity observes. uploadImage sends
 * the chosen image to SportIdRepository as an avatar or as a location image, depending on type,
 * and loading is toggled around that call. type is lateinit, so the screen must set it before an
 * upload.
 */
package nu.veldezo.sportid.image

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import nu.veldezo.move.blijvansport.R
import app.livedata.SingleLiveEvent as EventLiveData
import app.livedata.SingleLiveEvent as MutableEventLiveData
import app.sportid.unwrapResource
import sportid.repository.SportIdRepository

class ImageViewModel(
	val sportIdRepository: SportIdRepository,
) : BaseViewModel() {

	lateinit var type: Type
	var locationId: Long = 0

	private val _canUpload = MutableEventLiveData<Boolean>()
	val canUpload: EventLiveData<Boolean> = _canUpload

	val selectedImage = MutableLiveData<Uri?>(null)

	private val _titleRes = MutableEventLiveData<Int>()
	val titleRes: EventLiveData<Int> = _titleRes

	private val _noImageError = MutableEventLiveData<Boolean>()
	val noImageError: EventLiveData<Boolean> = _noImageError

	private val _noImageSelected = MutableEventLiveData<Boolean>()
	val noImageSelected: EventLiveData<Boolean> = _noImageSelected

	/** Asks the screen to open the image picker. */
	val imageRequested = MutableEventLiveData<Boolean>()

	/** True once the picture was uploaded, false when the user skipped it: either ends the screen. */
	val done = MutableEventLiveData<Boolean>()

	/**
	 * Hands out the same backing event as titleRes, but typed as mutable, so a caller holding it
	 * can post titles directly.
	 */
	val mutableTitleRes: MutableEventLiveData<Int> get() = _titleRes

	fun requestImage() {
		imageRequested.value = true
	}

	fun onSkip() {
		done.value = false
	}

	fun onUpload() {
		done.value = true
	}

	/**
	 * With no selection, this emits noImageError and launches nothing. Otherwise it uploads inside
	 * viewModelScope, and unwrapResource yields null for a failed upload.
	 */
	fun uploadImage() {
		val selectedImage = selectedImage.value
		if (selectedImage == null) {
			_noImageError.value = true
			return
		}

		viewModelScope.launch {
			startLoading()
			// For LOCATION, locationId is whatever the activity passed in, which is -1 when the
			// intent had none.
			val uploaded = when (type) {
				Type.ACCOUNT -> sportIdRepository.uploadAvatar(selectedImage)
				Type.LOCATION -> sportIdRepository.uploadLocationImage(locationId, selectedImage)
			}.unwrapResource()
			// Loading is stopped before the outcome is handled, on success and on failure alike.
			stopLoading()
			// A failed upload shows its error and says so in the title.
			if (uploaded != null) onUpload() else _titleRes.value = R.string.upload_image_error_failure
		}
	}

	/**
	 * Clearing with nothing selected emits noImageSelected instead of writing null again.
	 */
	fun clearImage() {
		val selectedImage = selectedImage.value
		if (selectedImage == null) {
            _noImageSelected.value = true
			return
		}

		this.selectedImage.value = null
	}

	/**
	 * Each type carries five string resources: a title, description and submit label, plus
	 * alternate title and description texts for when an image has been selected.
	 */
	enum class Type(
		@StringRes val title: Int,
		@StringRes val selectedTitle: Int,
		@StringRes val description: Int,
		@StringRes val selectedDescription: Int,
		@StringRes val submit: Int
	) {
		ACCOUNT(
			R.string.upload_avatar_title,
			R.string.upload_avatar_title_changed,
			R.string.upload_avatar_description,
			R.string.upload_avatar_description_changed,
			R.string.upload_avatar_submit
		),
		LOCATION(
			R.string.location_update_image_title,
			R.string.location_update_image_selected_title,
			R.string.location_update_image_description,
			R.string.location_update_image_selected_description,
			R.string.location_update_image_submit
		)
	}
}
