package app.sportid

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import country.Country
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Date

// The pressed state uses the given color with alpha 130.
fun createPressedColorStateList(
    @ColorInt color: Int,
): ColorStateList {
    val states = arrayOf(
        intArrayOf(
            android.R.attr.state_pressed
        ),
        intArrayOf(
            -android.R.attr.state_pressed
        ),
    )
    // The colors line up with the states by index: pressed gets alpha 130 (about 51% of 255), and
    // any other state gets the plain color.
    val colors = intArrayOf(
        ColorUtils.setAlphaComponent(
            color,
            130
        ),
        color,
    )
    return ColorStateList(
        states,
        colors
    )
}

@SuppressLint("SimpleDateFormat")
fun parseDate(dateString: String?): Date? {
    try {
        // Null or empty input returns null without parsing, and a parse exception is logged and
        // also yields null.
        if (!dateString.isNullOrEmpty()) {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
            return simpleDateFormat.parse(dateString)
        }
    } catch (e: Exception) {
        Logger.error(e)
    }
    return null
}

/** Int.createPressedColorStateList(), the form the login screens call. */
@JvmName("createPressedColorStateListOf")
fun Int.createPressedColorStateList(): ColorStateList = createPressedColorStateList(this)

/** The country's name in the device language, as the register forms list it. */
val Country.displayCountry2: String get() = getDisplayCountry2()

val Country.displayCountry: String get() = getDisplayCountry2()
