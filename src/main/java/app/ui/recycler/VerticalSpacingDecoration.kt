package app.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView item decoration that adds a fixed amount of vertical space
 * below every item and above the first one.
 */
class VerticalSpacingDecoration(@DimenRes private val spacingResId: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val defaultOffset = parent.context.resources.getDimensionPixelSize(spacingResId)

        val holder = parent.getChildViewHolder(view)
        val position = if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.bindingAdapterPosition else holder.oldPosition

        with(outRect) {
            // Only the first item gets a top gap; each bottom gap separates an item from the next,
            // so gaps never double. With 8px: 8 above the first, 8 between each.
            top = if (position == 0) defaultOffset else 0
            bottom = defaultOffset
        }
    }
}
