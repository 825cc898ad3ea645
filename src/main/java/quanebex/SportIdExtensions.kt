/*
 * Reads the current theme's colorError attribute, resolving references, and returns the resolved
 * value's data.
 */
package quanebex

import android.util.TypedValue
import app.sportid.BaseSportIdActivity
import nu.veldezo.move.blijvansport.R

fun BaseSportIdActivity.getColorErrorAttr(): Int {
    val resolvedAttr = TypedValue()
    this.theme.resolveAttribute(R.attr.colorError, resolvedAttr, true)
    return resolvedAttr.data
}
