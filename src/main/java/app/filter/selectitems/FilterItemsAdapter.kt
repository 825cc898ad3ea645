/*
 * Feeds a mixed list into a RecyclerView, where real options appear as checkbox rows and the
 * marker strings "LOADING", "EMPTY" and "LOAD_NEXT" appear as spinner or empty-state rows. The
 * list is built elsewhere and handed in through submitList. Checkbox clicks go from
 * FilterItemViewHolder back through this adapter to onItemCheckedChanged, resolved to the option
 * at that position. When a "LOAD_NEXT" row is bound, onLoadNext is called, which lets scrolling to
 * the end fetch the next page.
 */
package app.filter.selectitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.OnboardingOptionBinding
import com.google.android.material.checkbox.MaterialCheckBox
import app.filter.model.FilterOption
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.general.EmptyStateConfig
import app.ui.list.EmptyStateViewHolder
import app.ui.list.LoadingViewHolder

/**
 * Adapter for the filter items [RecyclerView].
 * It supports multi selection.
 *
 * @constructor Creates a new [FilterItemsAdapter] instance.
 * @param [onItemCheckedChanged] A function that will be called when an item is checked or unchecked.
 * @param [onLoadNext] A function that will be called when the next page of items should be loaded.
 */
class FilterItemsAdapter(
    private val onItemCheckedChanged: (item: FilterOption, checked: Boolean) -> Unit,
    private val onLoadNext: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ITEM_DIFF_CALLBACK) {

    private val emptyStateConfig: EmptyStateConfig = EmptyStateConfig.VERTICAL

    /**
     * The type comes from the item itself. A FilterOption becomes a checkbox row, the three marker
     * strings get their own types, and any other string or object throws.
     */
    override fun getItemViewType(position: Int): Int = when (val data = getItem(position)) {
        is FilterOption -> VIEW_TYPE_ITEM
        is String -> when (data) {
            "LOADING" -> VIEW_TYPE_LOADING
            "EMPTY" -> VIEW_TYPE_EMPTY
            "LOAD_NEXT" -> VIEW_TYPE_LOAD_NEXT
            else -> throw NotImplementedError("Nothing implemented to handle object of type ${data::class.java}")
        }

        else -> throw NotImplementedError("Nothing implemented to handle object of type ${data::class.java}")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_ITEM -> {
            // The inflated root is cast straight to MaterialCheckBox, so the layout's root must be
            // that widget.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_selectable_list, parent, false)
                ?: throw NullPointerException("rootView")
            // The row's root view is the checkbox itself.
            val checkBox = view as MaterialCheckBox
            FilterItemViewHolder(
                OnboardingOptionBinding(checkBox, checkBox, 2),
                onCheckedChanged = { position, checked ->
                    onItemCheckedChanged(getItem(position) as FilterOption, checked)
                },
            )
        }
        VIEW_TYPE_LOADING -> LoadingViewHolder.LoadingFactory.createVertical(parent as RecyclerView)
        // "LOAD_NEXT" shares the vertical loading view with "LOADING". The two are told apart only
        // in onBindViewHolder, by reading the item.
        VIEW_TYPE_LOAD_NEXT -> LoadingViewHolder.LoadingFactory.createVertical(parent as RecyclerView)
        VIEW_TYPE_EMPTY -> EmptyStateViewHolder.EmptyStateFactory.create(parent as RecyclerView, emptyStateConfig)
        else -> throw NotImplementedError("Nothing implemented to handle viewType: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterItemViewHolder -> {
                val item = getItem(position) as FilterOption
                (holder.binding.checkbox as MaterialCheckBox).isChecked = item.selected
                (holder.binding.checkbox as MaterialCheckBox).text = item.name
            }

            is EmptyStateViewHolder -> {
                // The empty-state row needs no data from the item, so it is bound with nulls.
                holder.bind(null, null)
            }

            is LoadingViewHolder -> {
                // Both loading markers reach this branch, but only "LOAD_NEXT" triggers a page
                // load. Example: with three options and a next page, binding row 3 calls
                // onLoadNext.
                val data = getItem(position) as String
                when (data) {
                    "LOAD_NEXT" -> {
                        onLoadNext()
                    }
                }
            }
        }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

        /**
         * Items match only when they are equal, so two equal "LOADING" markers count as the same
         * row.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        /**
         * This is reached only for items that already matched. Options are compared by id, items
         * of different classes never match, and matching markers always count as unchanged.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is FilterOption && newItem is FilterOption) {
                return oldItem.id == newItem.id
            } else if (oldItem::class.java != newItem::class.java) {
                return false
            }
            return true
        }
    }

    companion object {
        private val ITEM_DIFF_CALLBACK = ItemDiffCallback()

        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_LOADING = -1
        private const val VIEW_TYPE_EMPTY = -2
        private const val VIEW_TYPE_LOAD_NEXT = -3
    }
}
