/*
 * A horizontal list row that builds its own RecommendedActivitiesAdapter with the click callback
 * and passes the id and parent to HorizontalListViewHolder.
 */
package recommended

import androidx.recyclerview.widget.RecyclerView
import app.activity.model.RecommendedActivity
import app.ui.list.HorizontalListViewHolder

class RecommendedSection(
    id: String,
    parent: RecyclerView,
    onItemClick: (RecommendedActivity) -> Unit
) : HorizontalListViewHolder<RecommendedActivitiesAdapter>(
    id = id,
    parent = parent,
    adapter = RecommendedActivitiesAdapter(onItemClick)
)
