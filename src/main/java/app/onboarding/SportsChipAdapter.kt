/*
 * RecyclerView adapter for selectable sport chips. The list lives in an AsyncListDiffer, while
 * selectedItems holds the ids that are drawn as checked. Clicks reach onItemClick through
 * SportChipClickLambda, which reads the same differ list by position.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.Sport
import app.binding.ItemSportChipBinding

class SportsChipAdapter(val onItemClick: (Sport) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds sport ids, not positions; SportsSelectionLambda refills it before it submits a new
     * list. Changing it alone does not rebind chips that are already visible.
     */
    val selectedItems = arrayListOf<Int>()
    val differ = AsyncListDiffer(this, SportDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SportChipViewHolder.
        val viewHolder = holder as SportChipViewHolder
        val sport = differ.currentList[position]
        val isSelected = selectedItems.contains(sport.id)
        viewHolder.binding.apply {
            root.text = sport.name
            root.setChipIconResource(sport.imageRes)
            root.isChecked = isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = SportChipViewHolder(
            binding = ItemSportChipBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClickListener = SportChipClickLambda(this)
        )
        return viewHolder
    }
}
