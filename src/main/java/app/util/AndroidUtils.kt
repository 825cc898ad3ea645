package app.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.color.MaterialColors
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import mapper.toProfile
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import kotlinx.coroutines.flow.distinctUntilChanged
import nu.veldezo.sportid.data.model.AuthToken
import resource.MoveResource
import resource.moveApiCall

object AndroidUtils {

    /** A flow of Loading, then the call's outcome as Success or Error (see [moveApiCall]). */
    fun <T> suspendFlow(block: suspend () -> T): Flow<MoveResource<T>> = moveApiCall(block)

    fun <T> resourceFlow(block: suspend () -> T): Flow<MoveResource<T>> = suspendFlow(block)

    /** The drawable [res], as the context's theme shows it. */
    fun getDrawable(context: Context, @DrawableRes res: Int): Drawable? = AppCompatResources.getDrawable(context, res)

    /** The colour the context's theme gives [attr], or [default] when it gives none. */
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int, @ColorInt default: Int): Int =
        MaterialColors.getColor(context, attr, default)

    /** The app's default preferences (<package>_preferences), which hold the SportID token; set at start. */
    lateinit var defaultPreferences: SharedPreferences

    /** The "should_backup" preferences, which hold the device's unique identifier; set at start. */
    lateinit var shouldBackupPreferences: SharedPreferences

    /** The SportID Moshi, which reads and writes the stored token; set at start. */
    lateinit var moshi: Moshi

    /** The stored SportID token, or null when nobody is logged in. */
    fun getAuthToken(): AuthToken? =
        defaultPreferences.getString("token", null)?.let { moshi.adapter(AuthToken::class.java).nullSafe().fromJson(it) }

    /** The colour of the theme attribute [attr] as [view]'s context resolves it. */
    fun resolveColor(@AttrRes attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

    /** A state flow that starts at [value] (the view models' loading flags). */
    fun <T> createStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** The stored profile as the screens show it, or null when there is none. */
    fun toProfile(profile: ProfileDTO?) = profile?.toProfile()

    /** [flow] without repeats of its last value. */
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
