/*
 * Builds a date-range filter row for a parent ViewGroup. It inflates the row layout without
 * attaching it, looks up the three child views the binding needs, and wraps them in a
 * DateRangeFilterViewHolder together with the fragment's child fragment manager. A missing child
 * view ends in a NullPointerException that names that view's resource.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemCategoryBinding
import app.filter.DateRangeFilterViewHolder
import androidx.viewbinding.ViewBindings
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment

class DateRangeFilterViewHolderFactory(
    private val fragment: FilterActivitiesFragment
) : Function1<ViewGroup, DateRangeFilterViewHolder> {

    override fun invoke(parent: ViewGroup): DateRangeFilterViewHolder {
        val fragmentManager = fragment.childFragmentManager
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_date_range, parent, false)
        // missingId always holds the id about to be looked up, so a failed lookup names exactly
        // that view. Checks run in the order icon, label, subtitle and stop at the first one that
        // is absent.
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
        if (icon != null) {
            missingId = R.id.label
            val label = ViewBindings.findChildViewById(view, R.id.label) as TextView?
            if (label != null) {
                missingId = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?
                if (subtitle != null) {
                    return DateRangeFilterViewHolder(
                        ItemCategoryBinding(
                            view as ConstraintLayout,
                            icon,
                            label,
                            subtitle
                        ),
                        fragmentManager
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
