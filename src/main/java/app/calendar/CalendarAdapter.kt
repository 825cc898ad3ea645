/*
 * Feeds a RecyclerView with a mixed list of calendar items, list headers and two string markers.
 * setItemsWithLoading builds the list, getItemViewType maps each entry to a view type, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching holder. Binding the loading
 * marker calls onLoadNext, so bringing that row into view asks for the next page.
 */
package app.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.CalendarItem
import app.binding.ActivityItemBinding
import app.listeners2.itemContext
import app.ui.list.DoNothingClickListener
import app.ui.list.EmptyStateViewHolder
import app.ui.list.ListHeader
import app.ui.list.ListHeaderViewHolder
import app.ui.list.LoadingViewHolder
import app.time.TimeFormatter
import coil.imageLoader
import coil.request.ImageRequest
import java.time.format.FormatStyle
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.general.EmptyStateConfig

class CalendarAdapter(
    private val emptyStateConfig: EmptyStateConfig,
    private val onItemClick: (CalendarItem) -> Unit,
    private val onLoadNext: () -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(ActivityDiffCallback()) {

    /**
     * Empty input is replaced by the EMPTY marker and LOADING is appended last: no items with
     * loading true gives [EMPTY, LOADING], while two items without loading gives just those two.
     */
    fun setItemsWithLoading(newItems: List<Any>, loading: Boolean = false) {
        submitList(
            buildList<Any> {
                if (newItems.isEmpty()) add("EMPTY")
                else addAll(newItems)

                if (loading) add("LOADING")
            }
        )
    }

    /**
     * Markers are matched by string equality; any other entry type throws, so submitted lists may
     * hold only CalendarItem, ListHeader or the two markers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is CalendarItem -> ActivityViewHolder.VIEW_TYPE
            is ListHeader -> ListHeaderViewHolder.VIEW_TYPE
            "LOADING" -> LoadingViewHolder.VIEW_TYPE
            "EMPTY" -> EmptyStateViewHolder.VIEW_TYPE
            else -> throw NotImplementedError("Nothing implemented to handle object of type ${item::class.java}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts below rely on getItemViewType having picked this holder's type for the same
        // position.
        when (holder) {
            is ListHeaderViewHolder -> holder.bind(item as ListHeader)
            is ActivityViewHolder -> {
                item as CalendarItem

                with(holder.binding) {
                    tvActivity.text = item.activity
                    tvOrganisation.text = item.organisation

                    // Coil loads item.image asynchronously into the view through the image loader
                    // reached from its context.
                    ivActivityImage.let {
                        it.context.imageLoader.enqueue(ImageRequest.Builder(it.context)
                            .data(item.image)
                            .target(it)
                            .build())
                    }

                    item.sports.firstOrNull()?.let {
                        ivSportIcon.setImageResource(it.imageRes)
                    }
                    // Visibility is set on every bind, so a recycled holder does not keep the icon
                    // state of its previous item.
                    ivSportIcon.isVisible = item.sports.isNotEmpty()

                    tvFinishedAt.text = holder.itemContext.getString(
                        R.string.activity_item_finished_at,
                        TimeFormatter.formatDateTime(item.endTime, FormatStyle.MEDIUM)
                    )
                }
            }
            is LoadingViewHolder -> onLoadNext()
            is EmptyStateViewHolder -> holder.bind(
                R.string.recent_activities_empty_title,
                R.string.recent_activities_empty_description
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The item is looked up when the click happens, not when the holder is created, so a
            // reused holder reports the entry now at that position.
            ActivityViewHolder.VIEW_TYPE -> {
                // Forwards a click on a row position to the item click callback
                val clickListener: (Int) -> Unit = { position ->
                    onItemClick(getItem(position) as CalendarItem)
                }
                ActivityViewHolder(
                    ActivityItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    clickListener
                )
            }
            // Header clicks are ignored; each factory receives the parent cast to RecyclerView.
            ListHeaderViewHolder.VIEW_TYPE -> ListHeaderViewHolder.ListHeaderFactory.create(parent as RecyclerView, DoNothingClickListener)
            LoadingViewHolder.VIEW_TYPE -> LoadingViewHolder.LoadingFactory.createVertical(parent as RecyclerView)
            EmptyStateViewHolder.VIEW_TYPE -> EmptyStateViewHolder.EmptyStateFactory.create(parent as RecyclerView, emptyStateConfig)
            else -> throw NotImplementedError("Nothing implemented to handle viewType: $viewType")
        }
    }

    class ActivityDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Pairs that are neither two calendar items nor two strings match when their classes
            // match, so any two ListHeader entries count as the same item and are then compared by
            // content.
            return when {
                oldItem is CalendarItem && newItem is CalendarItem -> oldItem.id == newItem.id
                // Two strings never count as the same item, so marker rows are removed and
                // reinserted on every submit and bound again, which calls onLoadNext again for a
                // LOADING row.
                oldItem is String && newItem is String -> false
                else -> oldItem::class.java == newItem::class.java
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }

}
