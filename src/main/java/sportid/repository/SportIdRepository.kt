package sportid.repository

import android.content.Context
import android.net.Uri
import app.network.Resource
import config.ForgotPasswordRepository
import dao.UserDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.sportid.data.model.Location
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Response
import sportid.auth.LocationImageApi
import sportid.auth.SportIdAuthApi
import sportid.auth.sportIdApiCall

/**
 * The SportID account: calls to the SportID server (the versioned ones are the suspend extensions
 * in this package) and the signed-in user kept in SportIdDatabase.
 */
class SportIdRepository(
    val config: ForgotPasswordRepository,
    val authApi: SportIdAuthApi,
    private val locationApi: LocationImageApi,
    private val userDao: UserDao,
    private val context: Context,
) {

    /** The app as the SportID server knows it. */
    val appInfo: ForgotPasswordRepository get() = config

    suspend fun saveUser(user: User) = userDao.saveUser(user)

    /** Forgets the stored user. */
    suspend fun clearSession() = userDao.clear()

    suspend fun login(email: String, password: String): Resource<UserToken> = sportIdApiCall {
        if (config.isV2) loginV2Coroutine(email, password) else loginV1Coroutine(email, password)
    }

    suspend fun logout(token: String, refreshToken: String): Resource<Unit> = sportIdApiCall {
        if (config.isV2) logoutV2Coroutine(token, refreshToken) else logoutV1Coroutine(token, refreshToken)
    }

    suspend fun resendVerification(email: String): Resource<User> = sportIdApiCall {
        resendVerificationCoroutine(email)
    }

    suspend fun uploadAvatar(uri: Uri): Resource<Response<User>> = sportIdApiCall {
        authApi.uploadAvatar(readImage(uri))
            // Response does not throw on an error status: a refused upload is an error, as for the other calls.
            .also { if (!it.isSuccessful) throw HttpException(it) }
    }

    suspend fun uploadLocationImage(locationId: Long, uri: Uri): Resource<Location> = sportIdApiCall {
        locationApi.uploadLocationImage(locationId, readImage(uri))
    }

    /** The picture behind [uri] as a JPEG request body. */
    private suspend fun readImage(uri: Uri): RequestBody = withContext(Dispatchers.IO) {
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toRequestBody("image/jpeg".toMediaType())
    }
}
