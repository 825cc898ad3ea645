package app.session

import android.content.SharedPreferences
import nu.veldezo.sportid.data.model.AuthToken
import quanebex.putPreference
import utils.AndroidUtils

/** Stores [token] as JSON under the "token" key of the given editor. */
class StoreAuthTokenEditorAlt(val token: AuthToken) : (SharedPreferences.Editor) -> Unit {
    /**
     * Uses the same "token" key as StoreAuthTokenEditor, so whichever runs last wins.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putPreference(
            Pair(
                "token", AndroidUtils.moshi.adapter(AuthToken::class.java).d().toJson(token)
            )
        )
    }
}
