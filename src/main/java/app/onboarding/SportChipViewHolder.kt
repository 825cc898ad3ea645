/*
 * View holder for one sport chip; on creation it registers the given position-based click lambda
 * through setItemClickListener.
 */
package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSportChipBinding
import app.listeners2.setItemClickListener

class SportChipViewHolder(val binding: ItemSportChipBinding, onItemClickListener: SportChipClickLambda) : RecyclerView.ViewHolder(binding.root) {

    init {
        setItemClickListener(onItemClickListener)
    }
}
