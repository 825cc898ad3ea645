package nu.veldezo.sportid.image

import android.net.Uri
import app.network.Resource
import holder.ApplicationHolder
import nu.veldezo.sportid.data.model.Location
import nu.veldezo.sportid.data.model.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import retrofit2.Response
import sportid.auth.LocationImageApi
import sportid.auth.sportIdApiCall
import sportid.repository.SportIdRepository

/*
 * The byte form of the image uploads (UploadImageCoroutine): the picture is read first, then sent as
 * the JPEG part of the SportID upload calls.
 */

/** The picture behind this uri, or null when it cannot be read. Blocking: call it off the main thread. */
fun Uri.readImageBytes(): ByteArray? =
    ApplicationHolder.application.contentResolver.openInputStream(this)?.use { it.readBytes() }

fun ByteArray.asMultipartImage(): RequestBody = toRequestBody("image/jpeg".toMediaType())

/** Sends [image] as the account's avatar; the response's headers carry the refreshed session. */
suspend fun SportIdRepository.uploadProfileImage(image: ByteArray): Resource<Response<User>> = sportIdApiCall {
    authApi.uploadAvatar(image.asMultipartImage())
}

/** Sends [image] as the picture of location [locationId], through the graph's LocationImageApi. */
suspend fun SportIdRepository.uploadLocationImage(locationId: Long, image: RequestBody): Resource<Location> = sportIdApiCall {
    GlobalContext.get().get<LocationImageApi>().uploadLocationImage(locationId, image)
}
