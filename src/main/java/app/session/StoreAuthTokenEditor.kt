package app.session

import android.content.SharedPreferences
import nu.veldezo.sportid.data.model.AuthToken
import quanebex.putPreference
import app.util.AndroidUtils

/** Stores [token] as JSON under the "token" key of the given editor. */
class StoreAuthTokenEditor(val token: AuthToken?) : (SharedPreferences.Editor) -> Unit {
    /**
     * Writes the key isReady reads. AndroidUtils.moshi must already be set, as
     * AuthEntryPoint.detach does.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putPreference(
            Pair(
                "token", AndroidUtils.moshi.adapter(AuthToken::class.java).nullSafe().toJson(token)
            )
        )
    }
}
