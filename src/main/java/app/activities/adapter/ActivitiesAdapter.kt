/*
 * Renders a mixed list of activities, an optional header, an empty state and loading rows in a
 * RecyclerView. Callers pass raw activities to submitItems, which builds the row list that
 * ListAdapter diffs with ActivityDiffCallback. getItemViewType maps each row object to a view
 * type, onCreateViewHolder builds a holder for that type, and onBindViewHolder fills it. Clicks on
 * activity rows are looked up by position and sent to onItemClick. Binding a loading row calls
 * onLoadPrevious or onLoadNext, so paging is requested when that row is bound.
 */
package app.activities.adapter

import android.text.format.DateUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.itemContext
import app.time.toMillis
import coil.load
import java.time.Instant
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.absoluteValue
import nu.veldezo.move.blijvansport.R
import app.activity.model.ListedActivity
import app.ui.list.DoNothingClickListener
import nu.veldezo.move.core.feature.general.EmptyStateConfig
import app.ui.list.EmptyStateViewHolder
import app.ui.list.ListEmptyState
import app.ui.list.ListHeader
import app.ui.list.ListHeaderViewHolder
import app.ui.list.LoadingViewHolder

/**
 * onLoadPrevious and onLoadNext default to no-ops, so a list without paging can leave them out;
 * emptyStateConfig is only passed on to EmptyStateViewHolder.
 */
class ActivitiesAdapter(
    val onItemClick: (ListedActivity) -> Unit,
    val onLoadPrevious: () -> Unit = {},
    val onLoadNext: () -> Unit = {},
    val emptyStateConfig: EmptyStateConfig = EmptyStateConfig.VERTICAL,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    object ActivityDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Because the loading strings never match, DiffUtil removes and reinserts the loading
            // row on each submit, so that row is bound again and calls its load callback again.
            return when {
                // Loading placeholders are never treated as the same item
                oldItem is String && newItem is String -> false
                // Activities match by id, so a changed activity is updated in place through
                // areContentsTheSame; any other pair matches by class alone, which treats any two
                // headers or any two empty states as the same row.
                oldItem is ListedActivity && newItem is ListedActivity -> oldItem.id == newItem.id
				else -> oldItem.javaClass == newItem.javaClass
			}
        }

        /**
         * This is only consulted for pairs that areItemsTheSame accepted; a matched row is rebound
         * when equals reports a difference.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Both loading markers share one view type and are told apart again at bind time; any
        // other object, including any other string, throws NotImplementedError.
        return when (val item = getItem(position)) {
            is ListedActivity -> VIEW_TYPE_ACTIVITY

            is ListHeader -> VIEW_TYPE_HEADER

            is ListEmptyState -> VIEW_TYPE_EMPTY_STATE

            "LOADING_PREVIOUS",
            "LOADING_NEXT",
                -> VIEW_TYPE_LOADING

            else -> throw NotImplementedError("Nothing implemented to handle object of type ${item::class.java}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Dispatch is by holder class and each branch casts the item, relying on getItemViewType
        // and onCreateViewHolder having paired them; a mismatch would throw ClassCastException.
        when (holder) {
            is ListHeaderViewHolder -> {
                holder.bind(item as ListHeader)
            }

            is ActivityViewHolder -> {
                val activity = item as ListedActivity
                holder.binding.apply {
                    name.text = activity.name
                    organisation.text = activity.organisation
                    ivActivityImage.load(activity.imageUrl)
                    sportIcon.setImageResource(activity.sportIcon)

                    // A null startDateTime yields an empty label. Because the difference is
                    // absolute, a start within one minute either side shows the now string. A
                    // start 90 minutes away (5,400,000 ms, under 86,400,000) gets a span at minute
                    // resolution. A start three days away uses day resolution with an abbreviated
                    // month and no year.
                    startingIn.text = activity.startDateTime?.let { startDateTime ->
                        val context = holder.itemView.context
                        val timeDiffInMillis = startDateTime.toMillis()
                            .minus(ZonedDateTime.now().toMillis())
                            .absoluteValue

                        when {
                            // Less than 1 minute
                            timeDiffInMillis < 60000L -> context.getString(R.string.general_time_indicator_now)

                            // Less than 1 day
                            timeDiffInMillis < 86400000L -> DateUtils.getRelativeTimeSpanString(
                                startDateTime.toMillis(),
                                Instant.now().toEpochMilli(),
                                // Minimum resolution of 1 minute
                                DateUtils.MINUTE_IN_MILLIS
                            ).toString()

                            // 1 day or more away
                            else -> DateUtils.getRelativeTimeSpanString(
                                startDateTime.toMillis(),
                                Instant.now().toEpochMilli(),
                                DateUtils.DAY_IN_MILLIS,
                                DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_NO_YEAR
                            ).toString()
                        }
                    }
                        ?.replaceFirstChar { c ->
                            c.lowercase(Locale.getDefault())
                        }
                        ?.let { relativeTimespan ->
                            holder.itemContext.getString(R.string.activity_item_starting_in, relativeTimespan)
                        }
                        ?: ""
                }
            }

            is LoadingViewHolder -> {
                // Loading is triggered by binding, so the callback fires each time the placeholder
                // is bound, not once per page.
                when (item) {
                    "LOADING_PREVIOUS" -> onLoadPrevious()
                    "LOADING_NEXT" -> onLoadNext()
                }
            }

            is EmptyStateViewHolder -> {
                val emptyState = item as ListEmptyState
                holder.bind(emptyState.titleRes, emptyState.descriptionRes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACTIVITY -> {
                // The holder reports a position; a row at that position that is not an activity is
                // ignored.
                ActivityViewHolder.create(parent) { position ->
                    (getItem(position) as? ListedActivity)?.let { onItemClick(it) }
                }
            }

            VIEW_TYPE_HEADER -> {
                // These casts assume parent is the RecyclerView itself, which is the view
                // RecyclerView passes in; header clicks go to DoNothingClickListener.
                ListHeaderViewHolder.create(
                    parent as RecyclerView,
                    DoNothingClickListener
                )
            }

            VIEW_TYPE_EMPTY_STATE -> {
                EmptyStateViewHolder.create(parent as RecyclerView, emptyStateConfig)
            }

            VIEW_TYPE_LOADING -> {
                LoadingViewHolder.createVertical(parent as RecyclerView)
            }

            else -> throw NotImplementedError("Nothing implemented to handle viewType: $viewType")
        }
    }

	// Rows are ordered as the header, then the items or the empty state, then the LOADING_NEXT
	// marker. With newItems [a, b] and loadingNext true, the list is [a, b, LOADING_NEXT]. With no
	// items and the default empty state, it is the header (only if one is given) followed by
	// emptyState. Passing null for emptyState shows nothing for an empty list, and the loading
	// marker is added even next to the empty state.
	fun submitItems(
		newItems: List<Any>,
		loadingNext: Boolean = false,
		header: ListHeader? = null,
		emptyState: ListEmptyState? = ListEmptyState(
			titleRes = R.string.activities_all_empty_title,
			descriptionRes = R.string.activities_all_empty_description,
		),
	) {
		submitList(
			buildList<Any> {
				header?.let { add(it) }

				if (newItems.isEmpty() && emptyState != null) {
					add(emptyState)
				} else {
					addAll(newItems)
				}

				if (loadingNext) add("LOADING_NEXT")
			}
		)
	}

    companion object {
		/**
		 * Activity rows use a positive view type and the shared row types use negative ones; every
		 * value must stay distinct for getItemViewType and onCreateViewHolder to agree.
		 */
		private const val VIEW_TYPE_ACTIVITY = 1
		private const val VIEW_TYPE_HEADER = -1
		private const val VIEW_TYPE_LOADING = -2
		private const val VIEW_TYPE_EMPTY_STATE = -3

		val diffCallback = ActivityDiffCallback
    }
}
