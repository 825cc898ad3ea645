/*
 * Pads each item on the left and right by the general spacing, except items held by a
 * HorizontalListViewHolder, which get no horizontal padding.
 */
package app.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.HorizontalListViewHolder
import nu.veldezo.move.blijvansport.R

/**
 * Adds horizontal spacing to every item except horizontal lists.
 */
class SectionSpacingDecoration : RecyclerView.ItemDecoration() {
    @DimenRes
    private val spacingResId = R.dimen.spacing_general

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The dimension is read from the resources on every call, and the same offset goes on both
        // sides.
        val offset = when (parent.getChildViewHolder(view)) {
            is HorizontalListViewHolder<*> -> 0
            else -> parent.context.resources.getDimensionPixelSize(spacingResId)
        }

        outRect.left = offset
        outRect.right = offset
    }
}
