package app.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds half of the spacing on both horizontal sides of every item; with [excludeEdges]
 * the outer side of the first and the last item is left empty.
 */
class EdgeSpacingDecoration(
    @DimenRes private val spacingResId: Int,
    private val excludeEdges: Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving: a 15px spacing gives 7px per side, so neighbours end up 14px apart.
        val offset = parent.context.resources.getDimensionPixelSize(spacingResId) / 2

        val holder = parent.getChildViewHolder(view)
        val itemPosition = if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.bindingAdapterPosition else holder.oldPosition
        val lastItem = state.itemCount - 1

        when {
            // First item gets no left offset and last no right, so the list edges stay flush; a
            // single item gets neither.
            excludeEdges -> {
                if (itemPosition > 0) {
                    outRect.left = offset
                }
                if (itemPosition < lastItem) {
                    outRect.right = offset
                }
            }

            else -> {
                // Edges included: outer sides get half the spacing, neighbours a full gap.
                outRect.left = offset
                outRect.right = offset
            }
        }
    }
}
