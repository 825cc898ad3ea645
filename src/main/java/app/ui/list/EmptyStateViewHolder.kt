/*
 * Builds and binds the list row shown in place of items when a list is empty. The factory picks a
 * layout from the EmptyStateConfig orientation and wraps the inflated binding in the matching
 * subclass. The caller then calls bind with optional string resources. The vertical variant shows
 * a title and a description, the horizontal one only a description, and each text view is hidden
 * when its resource is null.
 */
package app.ui.list

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListEmptyBinding
import app.binding.ListItemEmptyHorizontalBinding
import app.listeners2.itemContext
import nu.veldezo.move.core.feature.general.EmptyStateConfig

abstract class EmptyStateViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {

    abstract fun bind(titleRes: Int? = null, descriptionRes: Int? = null)

    companion object EmptyStateFactory {

        // A negative view type, kept distinct from the header (-1) and loading (-2) types so an
        // adapter can tell the three special rows apart.
        const val VIEW_TYPE = -3

        fun create(parent: RecyclerView, emptyStateConfig: EmptyStateConfig): EmptyStateViewHolder {
            // The when is used as an expression, so a new EmptyStateConfig value will not compile
            // until it gets a branch here.
            return when (emptyStateConfig) {
                EmptyStateConfig.VERTICAL -> {
                    // Inflated with attachToParent false, because RecyclerView attaches the
                    // holder's view itself.
                    val emptyStateBinding = ListEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    VerticalEmptyViewHolder(emptyStateBinding)
                }

                EmptyStateConfig.HORIZONTAL -> {
                    val emptyStateBinding = ListItemEmptyHorizontalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    HorizontalEmptyViewHolder(emptyStateBinding)
                }
            }
        }
    }

    class HorizontalEmptyViewHolder(
        private val binding: ListItemEmptyHorizontalBinding
    ) : EmptyStateViewHolder(binding.root) {

        /**
         * titleRes is ignored here. With a null descriptionRes, the description view becomes GONE
         * and its text is cleared.
         */
        override fun bind(titleRes: Int?, descriptionRes: Int?) {
            val description = descriptionRes?.let { itemContext.getString(it) }

            binding.tvEmptyDescription.isVisible = description != null
            binding.tvEmptyDescription.text = description
        }
    }

    class VerticalEmptyViewHolder(
        private val binding: ListEmptyBinding
    ) : EmptyStateViewHolder(binding.root) {
        override fun bind(titleRes: Int?, descriptionRes: Int?) {
            val title = titleRes?.let { itemContext.getString(it) }
            val description = descriptionRes?.let { itemContext.getString(it) }

            binding.tvEmptyDescription.isVisible = description != null
            binding.tvEmptyDescription.text = description

            // isGone = true and isVisible = false both set GONE, so the title and description hide
            // the same way.
            binding.tvEmptyTitle.isGone = title == null
            binding.tvEmptyTitle.text = title
        }
    }
}
