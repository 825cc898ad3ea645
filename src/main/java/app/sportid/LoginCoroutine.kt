package app.sportid

import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.UserToken
import result.RegisterResult
import app.session.StoreAuthTokenEditor
import quanebex.editPreferences
import utils.AndroidUtils

suspend fun SportIdViewModel.login() {
    prepare()
    val response = repository.login(email, password)
    val result = when (response.status) {
        Status.SUCCESS -> {
            val data = response.data as UserToken?
            val apiToken = data?.apiToken
            // apiToken is null when data is null, and it is stored as it is.
            AndroidUtils.defaultPreferences.editPreferences(false, StoreAuthTokenEditor(apiToken))
            RegisterResult.Success
        }
        Status.ERROR -> {
            // A 403 becomes VerificationRequired and carries the email along, and any other error
            // becomes Failure.
            if (response.error?.statusCode == 403) {
                RegisterResult.VerificationRequired(email)
            } else {
                RegisterResult.Failure(response.error)
            }
        }
    }
    // The result is posted before finish() runs.
    mutableResetResult.post(result)
    finish()
}
