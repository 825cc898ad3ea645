/*
 * Lists the appearance choices, pairing each with the string resource shown for it and the
 * AppCompatDelegate night-mode constant it applies.
 */
package nu.veldezo.move.core.data.model

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate

import nu.veldezo.move.blijvansport.R

enum class AppAppearance(
    @StringRes
    val nameRes: Int,
    val setting: Int
) {
    SYSTEM(
        R.string.settings_appearance_system,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    ),
    DARK(
        R.string.settings_appearance_dark,
        AppCompatDelegate.MODE_NIGHT_YES
    ),
    LIGHT(
        R.string.settings_appearance_light,
        AppCompatDelegate.MODE_NIGHT_NO
    );

    /**
     * Declared empty, which allows extension functions to be defined on AppAppearance.Companion.
     */
    companion object
}
