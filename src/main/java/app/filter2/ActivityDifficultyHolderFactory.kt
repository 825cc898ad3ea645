/*
 * Inflates the filter chip item layout and wraps it in a binding and a difficulty holder. The chip
 * group is looked up first and then the label. If either child is missing, it throws with that
 * child's resource name.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.ItemFilterChipBinding
import app.filter.DifficultyFilterHolder
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.ChipGroup
import nu.veldezo.move.blijvansport.R

class ActivityDifficultyHolderFactory(
    private val companion: DifficultyFilterHolder.Companion,
) : (ViewGroup) -> DifficultyFilterHolder {
    override fun invoke(parent: ViewGroup): DifficultyFilterHolder {
        // Passing false for attachToRoot means the parent is only used for layout params and the
        // view is not added to it here.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_chip, parent, false)
        // Id of the child view that is checked next, reported when it is missing
        var id = R.id.chipGroup
        val chipGroup = ViewBindings.findChildViewById(view, R.id.chipGroup) as ChipGroup?
        if (chipGroup != null) {
            id = R.id.label
            val label = ViewBindings.findChildViewById(view, R.id.label) as TextView?
            if (label != null) {
                val binding = ItemFilterChipBinding(view as LinearLayoutCompat, chipGroup, label, 0)
                return DifficultyFilterHolder(binding)
            }
        }
        // id still holds the chip group id if the chip group was missing, or the label id if only
        // the label was.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
