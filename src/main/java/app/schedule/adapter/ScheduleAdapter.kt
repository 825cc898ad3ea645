/*
 * Shows a schedule as one list of Any that mixes date headers, activity cards, a loading row and
 * an empty-state row. getItemViewType maps each item's kind to an integer, onCreateViewHolder
 * builds the holder for that integer, and onBindViewHolder fills it by holder type, so all three
 * must agree on every value. Submitted lists are compared through diffCallback, and card clicks
 * reach onItemClick through ItemClickFunction.
 */
package app.schedule.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import app.binding.CardBinding
import app.binding.FrameTextBinding
import app.activity.model.CalendarItem
import app.ui.list.EmptyStateViewHolder
import app.ui.list.ListEmptyState
import app.ui.list.LoadingViewHolder
import app.util.AndroidUtils
import app.time.TimeFormatter
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.general.EmptyStateConfig

class ScheduleAdapter(
    private val onRetry: () -> Unit,
    val onItemClick: (CalendarItem) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    diffCallback
) {

    override fun getItemViewType(position: Int): Int {
        // Date rows are LocalDate values and activity rows are CalendarItem values. The loading
        // row is the string matched by equality, and the empty-state row is a ListEmptyState;
        // anything else throws.
        return when (val item = getItem(position)) {
            is LocalDate -> {
                DateViewHolder.viewType
            }
            is CalendarItem -> {
                ActivityViewHolder.viewType
            }
            // loading row
            "LOADING" -> {
                -1
            }
            // empty state row
            is ListEmptyState -> {
                -2
            }
            else -> {
                throw NotImplementedError("Nothing implemented to handle object of type ${item::class.java}")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> {
                // The loading row carries no data. Binding it calls onRetry, and this happens
                // again on every rebind of that row.
                onRetry.invoke()
            }
            is EmptyStateViewHolder -> {
                val emptyState = getItem(position) as ListEmptyState
                holder.bind(emptyState.titleRes, emptyState.descriptionRes)
            }
            is DateViewHolder -> {
                val date = (getItem(position) as LocalDate)
                holder.binding.view.apply {
                    // Today is read at bind time, so a row bound before midnight keeps its label
                    // until it is bound again.
                    val today = LocalDate.now()
                    // Only today and the next day get short labels. Every other date, past ones
                    // included, uses the full localized format of the default locale.
                    text = when {
                        date == today -> holder.itemView.context.getString(R.string.calendar_item_today)
                        date == today.plusDays(1) -> holder.itemView.context.getString(R.string.calendar_item_tomorrow)
                        else -> date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
                    }
                }
            }
            is ActivityViewHolder -> {
                val item = getItem(position) as CalendarItem
                // A card counts as open unless availableSpots is zero or less and the user is not
                // subscribed. For example, 0 spots and not subscribed gives false, while 0 spots
                // but subscribed, 3 spots, or null spots each give true.
                val hasSpace = item.availableSpots?.takeIf { it <= 0 } == null || item.subscribed
                with(holder.binding) {
                    rootView.apply {
                        // Open cards use colorOnPrimary text over a colorPrimary tint, and full
                        // cards use colorOnBackground text over color_on_background_12.
                        val colorOnItem = if (hasSpace) AndroidUtils.resolveColor(R.attr.colorOnPrimary, this)
                        else AndroidUtils.resolveColor(R.attr.colorOnBackground, this)
                        backgroundTintList = ColorStateList.valueOf(
                            if (hasSpace) AndroidUtils.resolveColor(R.attr.colorPrimary, this)
                            else ContextCompat.getColorStateList(
                                holder.itemView.context,
                                R.color.color_on_background_12
                            )!!.defaultColor
                        )
                        // A full card is disabled and its children are dimmed to half opacity.
                        // Open cards reset both values, which matters because holders are recycled
                        // between rows.
                        isEnabled = hasSpace
                        children.forEach { it.alpha = if (hasSpace) 1F else .5F }
                        val startTime = item.startTime
                        val endTime = item.endTime
                        // The title shows the span from start to end, and the secondary action
                        // shows the start time.
                        val duration = Duration.between(startTime, endTime)
                        title.apply {
                            text =
                                TimeFormatter.formatDuration(holder.itemView.context, duration)
                            setTextColor(colorOnItem)
                        }
                        subtitle.apply {
                            text = item.activity
                            setTextColor(colorOnItem)
                        }
                        secondaryAction.apply {
                            text = TimeFormatter.formatTime(startTime)
                            setTextColor(colorOnItem)
                        }
                        image.apply {
                            text = item.organisation
                            setTextColor(colorOnItem)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch must match a value returned by getItemViewType, and an unknown value throws.
        return when (viewType) {
            -2 -> {
                // Use a vertical layout, the content of the list can be empty
                EmptyStateViewHolder.EmptyStateFactory.create(parent as RecyclerView, EmptyStateConfig.VERTICAL)
            }
            -1 -> {
                LoadingViewHolder.LoadingFactory.createVertical(parent as RecyclerView)
            }
            ActivityViewHolder.viewType -> {
                // The card is inflated without attaching it, because RecyclerView adds item views
                // itself. Its text views are looked up once here rather than on every bind.
                ActivityViewHolder((LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_calendar_activity, parent, false) as MaterialCardView)
                    .run {
                        CardBinding(
                            this,
                            this,
                            findViewById(R.id.tvActivityDuration),
                            findViewById(R.id.tvActivityName),
                            findViewById(R.id.tvActivityTime),
                            findViewById(R.id.tvOrganizerName),
                        )
                    },
                    ItemClickFunction(this))
            }
            DateViewHolder.viewType -> {
                // The date layout's root is itself the TextView that DateViewHolder exposes.
                DateViewHolder(FrameTextBinding(1, LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_calendar_date, parent, false) as TextView))
            }
            else -> {
                throw NotImplementedError("Nothing implemented to handle viewType: $viewType")
            }
        }
    }

    companion object {
        internal val diffCallback = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Two strings, such as the loading row, never count as the same row. A loading row
                // present in both lists is therefore replaced and bound again, which reruns
                // onRetry.
                if (oldItem is String && newItem is String) {
                    return false
                }
                // Activities match by id, so an edited activity updates in place. Other kinds
                // match by class, so any two dates count as the same row and differ only in
                // content.
                if (oldItem is CalendarItem && newItem is CalendarItem) {
                    return oldItem.id == newItem.id
                }
                return oldItem.javaClass == newItem.javaClass
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Content equality relies on each item type's equals, and LocalDate and String
                // compare by value.
                return oldItem == newItem
            }
        }
    }
}
