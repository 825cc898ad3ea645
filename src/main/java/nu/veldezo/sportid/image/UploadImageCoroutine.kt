/*
 * Reads the picked image's bytes on the IO dispatcher, then uploads them as a profile or location
 * image depending on model.type. The upload is bracketed by startLoading and stopLoading.
 */
package nu.veldezo.sportid.image

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.data.model.AuthToken
import quanebex.editPreferences
import quanebex.unwrapResource
import app.util.AndroidUtils.defaultPreferences
import app.util.AndroidUtils.moshi
import app.sportid.unwrapResource

class UploadImageCoroutine(private val uri: Uri, private val model: ImageViewModel) {
    suspend operator fun invoke() {
        // Returning here skips startLoading, so a uri that yields no bytes leaves the loading
        // state untouched.
        val imageBytes = withContext(Dispatchers.IO) { uri.readImageBytes() } ?: return

        model.startLoading()

        when (model.type) {
            ImageViewModel.Type.ACCOUNT -> {
                val retrofitResponse = model.sportIdRepository.uploadProfileImage(imageBytes)
                val response = retrofitResponse.unwrapResource()
                if (response != null) {
                    // The upload returns a new sport id in the X-SPORT-ID header, store it with the saved token
                    val sportId = response.raw().headers["X-SPORT-ID"]
                    if (sportId != null) {
                        // The token is kept as JSON under the "token" key; with no saved token the
                        // new sport id is dropped, but onUpload still runs.
                        val savedToken = defaultPreferences.getString("token", null)?.let {
                            moshi.adapter(AuthToken::class.java).fromJson(it)
                        }
                        if (savedToken != null) {
                            // Only the first field is replaced, and the saved refresh token is
                            // carried over unchanged.
                            val newToken = AuthToken(sportId, savedToken.refreshToken)
                            defaultPreferences.editPreferences(true) {
                                putString("token", moshi.adapter(AuthToken::class.java).toJson(newToken))
                            }
                        }
                    }

                    model.onUpload()
                }
            }
            ImageViewModel.Type.LOCATION -> {
                val response = model.sportIdRepository.uploadLocationImage(model.locationId, imageBytes.asMultipartImage())
                    .unwrapResource()
                // The location upload is the only branch that sets an error title when unwrapping
                // yields null.
                if (response != null) model.onUpload() else model.mutableTitleRes.value = R.string.upload_image_error_failure
            }
        }

        // This runs after either branch, whether or not the upload succeeded.
        model.stopLoading()
    }
}
