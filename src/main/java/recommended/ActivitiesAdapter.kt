/*
 * Builds a vertical list in which ListHeader items become header rows and every other item becomes
 * a horizontal section of recommended activities. On bind, a section's item is read as a list of
 * RecommendedActivity and pushed into that section's inner RecommendedActivitiesAdapter. An empty
 * list is replaced by a one-item marker so the inner adapter shows its empty state. The click
 * callbacks given to the constructor are handed to each header and section as it is created.
 */
package recommended

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.RecommendedActivity
import app.ui.list.ListHeader
import app.ui.list.ListHeaderViewHolder
import app.ui.recycler.RestorableListAdapter
import java.util.UUID

class ActivitiesAdapter(
    onHeaderAction: () -> Unit,
    onActivityClick: (RecommendedActivity) -> Unit
) : RestorableListAdapter<Any, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    val onActivityClick: (RecommendedActivity) -> Unit = onActivityClick
    val onHeaderAction: () -> Unit = onHeaderAction

    // Random id handed to every horizontal section this adapter creates.
    val adapterId = UUID.randomUUID().toString()

    /**
     * These view types must match onCreateViewHolder, which builds a section only for 2 and a
     * header for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListHeader -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)
        when (holder) {
            is RecommendedSection -> {
                // Any item that is not a list falls back to an empty list, so it shows the empty
                // state rather than failing here.
                val items = item as? List<RecommendedActivity> ?: emptyList()
                holder.adapter.apply {
                    if (items.isEmpty()) {
                        // The string is not a RecommendedActivity, so the inner adapter gives it
                        // view type -1 and creates its empty-state holder.
                        submitList(listOf("EMPTY"))
                    } else {
                        submitList(items)
                    }
                }
            }
            is ListHeaderViewHolder -> holder.bind(item as ListHeader)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The parent must be a RecyclerView, or the cast throws when a holder is created.
            2 -> RecommendedSection(adapterId, parent as RecyclerView, onActivityClick)
            else -> ListHeaderViewHolder
                .create(parent as RecyclerView, onHeaderAction)
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                // Two items of the same class count as the same item, so a new activity list at a
                // section's position is diffed as a change to that section, not as a removal and
                // an insertion.
                return oldItem.javaClass == newItem.javaClass
            }
        }
    }
}
