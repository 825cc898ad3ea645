package app.schedule.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.move.blijvansport.R

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    private val spacing = R.dimen.spacing_general
    private val smallSpacing = R.dimen.spacing_general_extra_small

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val topSpacing = parent.context.resources.getDimensionPixelSize(spacing)
        val bottomSpacing = parent.context.resources.getDimensionPixelSize(smallSpacing)

        val viewHolder = parent.getChildViewHolder(view)
        // During removal animations bindingAdapterPosition is NO_POSITION, so the old position is
        // used instead.
        val position =
            if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) viewHolder.oldPosition else viewHolder.bindingAdapterPosition

        // A negative position leaves itemType null, which gives the row no top spacing.
        val itemType = position.takeIf { it >= 0 }?.let { parent.adapter?.getItemViewType(it) }
        // View type of the row before this one. It is looked up only when that row's position is
        // 0 or above.
        val previousItemType = (position - 1).takeIf { it >= 0 }?.let { parent.adapter?.getItemViewType(it) }

        outRect.top = when (itemType) {
            // spacing to date top
            DateViewHolder.viewType -> topSpacing
            else -> when (previousItemType) {
                // spacing to item top if previous is an activity
                ActivityViewHolder.viewType -> bottomSpacing
                else -> 0
            }
        }

        // For example, with spacing_general at 16px a date row gets 16px above and 8px below.
        outRect.bottom = when (itemType) {
            // spacing to date bottom
            DateViewHolder.viewType -> topSpacing / 2
            else -> when (position) {
                // item is last, spacing to bottom if is last item
                state.itemCount - 1 -> topSpacing
                else -> 0
            }
        }
    }
}
