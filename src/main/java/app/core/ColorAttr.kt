package app.core

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** The colour the theme gives [attr], or [defaultColor] when the theme has none. */
@ColorInt
fun Context.getColorAttr(@AttrRes attr: Int, @ColorInt defaultColor: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else defaultColor
}
