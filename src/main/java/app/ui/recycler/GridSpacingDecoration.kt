/*
 * Gives each grid item half of the small general spacing on one horizontal side only, chosen by
 * the item's column, and leaves top and bottom unchanged.
 */
package app.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.move.blijvansport.R

/**
 * Decoration that adds spacing to grid items to account for
 * the spacing between the columns of the grid.
 */
class GridSpacingDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = parent.context.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        val defaultOffset = spacing / 2

        val holder = parent.getChildViewHolder(view)
        // If the binding adapter position is unknown, the holder's old position is used instead.
        val position = if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.bindingAdapterPosition else holder.oldPosition

        when {
            // spanCount must be nonzero, or the modulo throws. Example with spanCount 3: positions
            // 0, 3 and 6 get half spacing on the right, and every other position gets it on the
            // left.
            position % spanCount == 0 -> {
                outRect.right = defaultOffset
            }

            else -> {
                outRect.left = defaultOffset
            }
        }
    }
}
