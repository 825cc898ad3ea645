/*
 * Shows one horizontal row of activity cards, or an empty-state card for any item that is not a
 * RecommendedActivity, such as the marker string. View type 1 creates an ActivityViewHolder whose
 * ItemClickInvoker reads back currentList and calls onItemClick, while -1 creates an
 * EmptyStateViewHolder. Diffing matches activities by id and other items by class.
 */
package recommended

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.RecommendedActivity
import binding.MoveInputBinding
import app.ui.list.EmptyStateViewHolder
import coil.load
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.general.EmptyStateConfig

class RecommendedActivitiesAdapter(val onItemClick: (RecommendedActivity) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is RecommendedActivity && newItem is RecommendedActivity) {
                    // Two activities with the same id count as the same card, so new data for that
                    // id is treated as a change to the existing card.
                    if (oldItem.id != newItem.id) return false
                } else {
                    if (oldItem.javaClass != newItem.javaClass) return false
                }
                return true
            }
        }
    ) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RecommendedActivity -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivityViewHolder) {
            // The cast holds because only view type 1 creates an ActivityViewHolder, and only
            // RecommendedActivity items get type 1.
            val item = getItem(position) as RecommendedActivity

            holder.binding.apply {

                val session = item.upcomingSession
                // Visibility is set on every bind because holders are recycled, so without the
                // GONE branch a previous activity's date card would stay visible.
                moveDateTimeCard.visibility =
                    if (session != null) {
                        moveDateTimeCard.updateDateTime(session.startDate, session.endDate)
                        View.VISIBLE
                    } else View.GONE

                tvActivityName.text = item.name
                tvOrganizerName.text = item.organisation
                ivActivityImage.load(item.imageUrl)
                val sport = item.sport
                sportIconContainer.visibility =
                    if (sport != null) {
                        ivSportIcon.setImageResource(sport.imageRes)
                        View.VISIBLE
                    } else View.GONE

                // The text is cleared first so a recycled card does not keep the previous
                // activity's spots when this session has no count or there is no session.
                tvAvailableSpots.text = ""
                session?.availableSpots?.let { spots ->
                    tvAvailableSpots.text = holder.itemView.context.resources.getQuantityString(
                        R.plurals.available_spots, spots, spots
                    )
                }
            }
        } else if (holder is EmptyStateViewHolder) {
            holder.bind(descriptionRes = R.string.activities_recommended_empty_description)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when {
            // Any view type other than -1 creates an activity card; the empty-state branch also
            // requires the parent to be a RecyclerView.
            viewType != -1 -> ActivityViewHolder(
                MoveInputBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                ItemClickInvoker(this)
            )
            else -> EmptyStateViewHolder.create(parent as RecyclerView, EmptyStateConfig.HORIZONTAL)
        }
    }
}
