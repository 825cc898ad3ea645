package app.sportid

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import app.binding.SnackbarBinding
import app.widget.Snackbar
import nu.veldezo.move.blijvansport.R

/*
 * The names the SportID screens use for the top snackbar's members (app.widget.Snackbar).
 */

/** Puts the snackbar's icon in place. */
fun Snackbar.setup() = setIcon()

fun Snackbar.updateIcon() = setIcon()

fun Snackbar.dismiss() = hide()

/** Whether the snackbar is shown; setting it slides the snackbar in or out. */
var Snackbar.isVisible: Boolean
    get() = showing
    set(value) = if (value) show() else hide()

/** Colours the icon as a success (the theme's primary colour) or as an error (its error colour). */
fun Snackbar.isSuccess(success: Boolean) {
    binding.icon.setColorFilter(resolveColor(parent.context, if (success) R.attr.colorPrimary else R.attr.colorError))
}

val SnackbarBinding.icon: ImageView get() = secondaryAction

val SnackbarBinding.iconView: ImageView get() = secondaryAction

/** The theme's error colour. */
fun getColorError(context: Context): Int = resolveColor(context, R.attr.colorError)

private fun resolveColor(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}
