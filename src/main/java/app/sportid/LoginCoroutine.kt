/*
 * Wraps the login request between startLoading and stopLoading, and maps the repository response
 * to a RegisterResult that the screen reads from mutableResetResult.
 */
package app.sportid

import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.UserToken
import result.RegisterResult
import app.session.StoreAuthTokenEditor
import quanebex.editPreferences
import app.util.AndroidUtils
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The login call of [RegisterViewModel.login]: signs in with the form's email and password, stores
 * the token and posts how it ended to resetResult.
 */
class LoginCoroutine(private val model: RegisterViewModel) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) = with(model) {
    prepare()
    val response = repository.login(email, password)
    val result = when (response.status) {
        Status.SUCCESS -> {
            val data = response.data as UserToken?
            val apiToken = data?.apiToken
            // A null data or apiToken is still passed to StoreAuthTokenEditor as null, and the
            // result is still Success.
            AndroidUtils.defaultPreferences.editPreferences(false, StoreAuthTokenEditor(apiToken))
            RegisterResult.Success
        }
        Status.ERROR -> {
            // A 403 code becomes VerificationRequired with the entered email; any other code, or a
            // missing error object, becomes Failure.
            if (response.error?.code == 403) {
                RegisterResult.VerificationRequired(email)
            } else {
                RegisterResult.Failure(response.error)
            }
        }
    }
    // postValue lets this run off the main thread, and observers receive the value on the main
    // thread.
    mutableResetResult.post(result)
    // Runs only when login returns normally; an exception skips both the post and stopLoading.
    finish()
}
}

private suspend fun RegisterViewModel.prepare() = startLoading()

private suspend fun RegisterViewModel.finish() = stopLoading()

private fun <T> SingleLiveEvent<T>.post(value: T) = postValue(value)
