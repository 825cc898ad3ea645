/*
 * Creates the placeholder row shown while a list loads. It inflates a vertical or horizontal
 * loading layout chosen by EmptyStateConfig and wraps the root view. The holder keeps no binding
 * and has no bind step.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemLoadingBinding
import app.binding.ListItemLoadingHorizontalBinding
import nu.veldezo.move.core.feature.general.EmptyStateConfig

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object LoadingFactory {

        /**
         * Negative like the header (-1) and empty-state (-3) types, which keeps the three special
         * rows apart.
         */
        const val VIEW_TYPE = -2

        fun create(parent: RecyclerView, orientation: EmptyStateConfig): LoadingViewHolder {
            return when (orientation) {
                EmptyStateConfig.VERTICAL -> {
                    val binding = ListItemLoadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    LoadingViewHolder(binding.root)
                }

                EmptyStateConfig.HORIZONTAL -> {
                    val binding = ListItemLoadingHorizontalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    LoadingViewHolder(binding.root)
                }

            }
        }

        /**
         * Shortcut to the VERTICAL layout, for callers that have no orientation setting.
         */
        fun createVertical(parent: RecyclerView): LoadingViewHolder {
            return create(parent, EmptyStateConfig.VERTICAL)
        }
    }
}
