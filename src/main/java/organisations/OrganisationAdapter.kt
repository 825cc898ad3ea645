/*
 * Shows a mixed list of organisations, headers, loading markers and an empty state in a
 * RecyclerView. getItemViewType maps each item to a view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it. Binding a loading row is what requests the next
 * or previous page, so paging depends on those string markers being in the submitted list.
 */
package organisations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryBinding
import coil.load
import app.ui.list.DoNothingClickListener
import app.ui.list.EmptyStateViewHolder
import app.ui.list.ListEmptyState
import app.ui.list.ListHeader
import app.ui.list.ListHeaderViewHolder
import app.ui.list.LoadingViewHolder
import app.activity.model.ListedOrganisation
import nu.veldezo.move.core.feature.general.EmptyStateConfig

class OrganisationAdapter(
    val onItemClick: (ListedOrganisation) -> Unit,
    val onLoadNext: () -> Unit,
    val onLoadPrevious: () -> Unit = NoOpLambda
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private val emptyStateConfig = EmptyStateConfig.HORIZONTAL

    // View types: 1 organisation, -1 header, -2 loading, -3 empty state
    override fun getItemViewType(position: Int): Int {
        // String markers match by equality, and any other item type throws, so a submitted list
        // may hold only these four kinds.
        return when (val item = getItem(position)) {
            is ListedOrganisation -> 1
            is ListHeader -> -1
            "LOADING_PREVIOUS" -> -2
            "LOADING_NEXT" -> -2
            is ListEmptyState -> -3
            else -> throw NotImplementedError("Nothing implemented to handle object of type ${item::class.java}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ListHeaderViewHolder -> holder.bind(item as ListHeader)
            is OrganisationViewHolder -> {
                val data = item as ListedOrganisation
                val b = holder.binding
                b.image.load(data.imageUrl)
                b.tvOrganizerName.text = data.name
            }
            is LoadingViewHolder -> {
                // Each bind of a loading row fires its load callback, and any other string does
                // nothing.
                when (item) {
                    "LOADING_PREVIOUS" -> onLoadPrevious()
                    "LOADING_NEXT" -> onLoadNext()
                }
            }
            is EmptyStateViewHolder -> {
                val state = item as ListEmptyState
                holder.bind(state.titleRes, state.descriptionRes)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // parent must be a RecyclerView for the loading, header and empty-state holders, or the
        // cast throws.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            // Each organisation holder gets its own click lambda, which reads the adapter's
            // current list at click time.
            1 -> OrganisationViewHolder(
                ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                ItemClickLambda(this)
            )
            -2 -> LoadingViewHolder.create(parent as RecyclerView, emptyStateConfig)
            -1 -> ListHeaderViewHolder.create(parent as RecyclerView, DoNothingClickListener)
            -3 -> EmptyStateViewHolder.create(parent as RecyclerView, emptyStateConfig)
            else -> throw NotImplementedError("Nothing implemented to handle viewType: $viewType")
        }
        return holder
    }

    class OrganisationDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Items count as the same only when equal, so the two loading markers are distinct items.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                // Two strings never have the same contents, so a loading marker kept across lists
                // is rebound after each new list and calls its load callback again.
                oldItem is String && newItem is String -> false
                oldItem is ListedOrganisation && newItem is ListedOrganisation -> oldItem.id == newItem.id
                oldItem.javaClass != newItem.javaClass -> false
                else -> true
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = OrganisationDiffCallback()
    }
}
