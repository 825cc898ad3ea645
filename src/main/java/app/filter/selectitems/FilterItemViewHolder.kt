/*
 * Wraps one checkbox row and reports each click as the clicked row's position together with the
 * checkbox's new checked state, so the adapter can look up which option changed.
 */
package app.filter.selectitems

import androidx.recyclerview.widget.RecyclerView
import app.binding.OnboardingOptionBinding
import com.google.android.material.checkbox.MaterialCheckBox
import app.listeners2.setClickListener

class FilterItemViewHolder(
    val binding: OnboardingOptionBinding,
    private val onCheckedChanged: (position: Int, checked: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root as MaterialCheckBox) {

    /**
     * The state is read inside the click callback, after the checkbox has toggled, so the value
     * passed on is the state after the click.
     */
    init {
        setClickListener(binding.checkbox as MaterialCheckBox) { position ->
            onCheckedChanged(position, (binding.checkbox as MaterialCheckBox).isChecked)
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
    }
}
