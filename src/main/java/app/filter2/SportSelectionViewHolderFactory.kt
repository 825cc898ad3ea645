package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFilterSportsBinding
import app.filter.SportSelectionFilterViewHolder

class SportSelectionViewHolderFactory : (ViewGroup) -> SportSelectionFilterViewHolder {

    override fun invoke(parent: ViewGroup): SportSelectionFilterViewHolder {
        // attachToParent is false because the list attaches the view itself; parent only supplies
        // layout params.
        val binding = ItemFilterSportsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SportSelectionFilterViewHolder(binding)
    }
}
