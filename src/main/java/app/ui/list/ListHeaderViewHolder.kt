/*
 * Shows a list section header with a title and an optional action label. The click listener is
 * attached once at creation and forwards to the supplied callback. bind only updates the texts and
 * the action's visibility, so a rebound holder keeps its original callback.
 */
package app.ui.list

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemHeaderBinding
import app.listeners2.setClickListener

class ListHeaderViewHolder(
    private val binding: ListItemHeaderBinding,
    private val onActionClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        setClickListener(binding.tvAction) { onActionClick() }
    }

    fun bind(
        listHeader: ListHeader
    ) {
        binding.tvAction.apply {
            isVisible = listHeader.actionRes != null
            // Text is set only when actionRes is non-null. A hidden action keeps whatever text it
            // showed before.
            listHeader.actionRes?.let { setText(it) }
        }
        binding.tvHeader.setText(listHeader.titleRes)
    }

    companion object ListHeaderFactory {
        const val VIEW_TYPE = -1

        fun create(parent: RecyclerView, onActionClick: () -> Unit): ListHeaderViewHolder {
            val binding = ListItemHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ListHeaderViewHolder(binding, onActionClick)
        }
    }
}
