package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFilterChipInputButtonBinding
import app.filter.ChipInputFilterViewHolder

class ChipInputViewHolderFactory : (ViewGroup) -> ChipInputFilterViewHolder {

    override fun invoke(parent: ViewGroup): ChipInputFilterViewHolder {
        // attachToParent is false because the list attaches the view itself; parent only supplies
        // layout params.
        val binding = ItemFilterChipInputButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipInputFilterViewHolder(binding)
    }
}
