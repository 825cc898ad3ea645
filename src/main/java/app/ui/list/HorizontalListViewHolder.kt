/*
 * Hosts a nested RecyclerView as one row of an outer list. The row layout is inflated as a
 * RecyclerView and bound. In init, the supplied adapter and an edge-spacing decoration are
 * attached to it.
 */
package app.ui.list

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter as w_2
import app.binding.HorizontalListBinding
import app.ui.recycler.EdgeSpacingDecoration
import nu.veldezo.move.blijvansport.R

abstract class HorizontalListViewHolder<out A : RecyclerView.Adapter<*>>(
    val id: String,
    parent: RecyclerView,
    adapter: w_2<*, *>
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_horizontal_list,
        parent,
        false
    ) as RecyclerView
) {

    internal val binding = HorizontalListBinding.bind(itemView as RecyclerView)
    /**
     * Unchecked cast to the type parameter, so the adapter passed in must really be an A, or use
     * through this property throws ClassCastException.
     */
    val adapter = adapter as A

    private var decoration: EdgeSpacingDecoration? = null

    init {
        binding.recyclerView.apply {
            this.adapter = adapter
            decoration?.let { oldDecoration ->
                // remove previous decorator to avoid duplicate decorations
                removeItemDecoration(oldDecoration)
            }
            val newDecoration = EdgeSpacingDecoration(
                R.dimen.spacing_general_small, true
            )
            addItemDecoration(newDecoration)
            // Kept so a later pass can remove this decoration before adding another, which stops
            // spacing from stacking.
            decoration = newDecoration
        }
    }

}
