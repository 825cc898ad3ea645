/*
 * Shows a mixed list of Notification items and marker rows in a RecyclerView. getItemViewType maps
 * each Notification to ITEM_VIEW_TYPE and anything else to -1. onCreateViewHolder turns those
 * types into notification rows or a vertical loading row. onBindViewHolder fills in the texts or,
 * for the loading row, asks for the next page. DIFF_CALLBACK lets submitList work out what changed
 * between two lists.
 */
package notifications

import app.time.toMillis
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryBinding
import java.time.Instant
import java.time.ZonedDateTime
import kotlin.math.abs
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import app.ui.list.LoadingViewHolder
import nu.veldezo.move.blijvansport.R
import app.activity.model.Notification2 as Notification
import nu.veldezo.move.core.feature.notifications.NotificationsFragment.IgnoreNotification
import nu.veldezo.move.core.feature.notifications.NotificationsFragment.RetrieveNextPage

/**
 * onLoadMore runs each time the loading row is bound, so a page request starts whenever that row
 * is shown.
 */
class NotificationsAdapter(
    private val onLoadMore: RetrieveNextPage
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private val onItemClick: (Notification) -> Unit = IgnoreNotification

    /**
     * Any item that is not a Notification, such as the "LOADING" string from
     * NotificationListObserver, gets -1 and becomes a loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Notification -> NotificationViewHolder.Companion.ITEM_VIEW_TYPE
            else -> -1
        }
    }

    /**
     * getItemViewType only returns 1 or -1, so the throwing branch is reached only if that mapping
     * changes. The -1 branch needs parent to be a RecyclerView, or the cast throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NotificationViewHolder.Companion.ITEM_VIEW_TYPE -> {
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_notification, parent, false)

                return NotificationViewHolder(
                    ItemCategoryBinding.bind(view)
                )
            }

            -1 -> LoadingViewHolder.createVertical(
                parent as RecyclerView
            )

            else -> throw NotImplementedError("Nothing implemented to handle viewType: $viewType")
        }
    }

    /**
     * For a LoadingViewHolder, binding starts the next page load instead of showing data; every
     * other holder type is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationViewHolder -> {
                // The cast holds because getItemViewType gives a NotificationViewHolder only to
                // Notification items.
                val item = getItem(position) as Notification

                val binding = holder.binding
                binding.tvNotificationTitle.text = item.title
                binding.tvNotificationMessage.text = item.message
                binding.tvNotificationTime.text = with(holder.itemView.context) {
                    val timestamp = item.sentAt
                    val now = ZonedDateTime.now()
                    // The absolute value puts future and past send times into the same bands. For
                    // example, a notification sent 90 minutes ago gives a diff of 5,400,000 ms,
                    // which is at least 60,000 but under 86,400,000, so the relative span branch
                    // is used.
                    val diff = abs(timestamp.toMillis() - now.toMillis())

                    when {
                        // Less than a minute
                        diff < 60.seconds.inWholeMilliseconds -> {
                            getString(R.string.general_time_indicator_just_now)
                        }
                        // Less than a day
                        diff < 24.hours.inWholeMilliseconds -> {
                            // The text is rounded to whole minutes and abbreviated; the current
                            // time is read again here from Instant instead of reusing now.
                            DateUtils.getRelativeTimeSpanString(
                                timestamp.toMillis(),
                                Instant.now().toEpochMilli(),
                                DateUtils.MINUTE_IN_MILLIS,
                                DateUtils.FORMAT_ABBREV_ALL
                            ).toString()
                        }
                        // A day or more
                        else -> {
                            // With DAY_IN_MILLIS as the transition resolution, times past a day
                            // show a formatted date with the time of day instead of a relative
                            // count.
                            DateUtils.getRelativeDateTimeString(
                                this,
                                timestamp.toMillis(),
                                DateUtils.MINUTE_IN_MILLIS,
                                DateUtils.DAY_IN_MILLIS,
                                DateUtils.FORMAT_ABBREV_ALL
                            ).toString()
                        }
                    }
                }
            }

            is LoadingViewHolder -> onLoadMore()
        }
    }

    companion object {
        /**
         * Two strings are never the same item, so each submitted list replaces the loading row
         * with a new one that is bound again and calls onLoadMore once shown. Notifications match
         * by id; other pairs of the same class always match.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    // Loading items
                    oldItem is String && newItem is String -> false
                    // Notification item
                    oldItem is Notification && newItem is Notification -> oldItem.id == newItem.id
                    // Different types
                    oldItem::class != newItem::class -> false
                    else -> true
                }
            }

            // This uses equals, so a Notification with the same id but changed fields is bound
            // again in place.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }
        }
    }
}
