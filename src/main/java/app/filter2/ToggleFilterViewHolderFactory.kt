/*
 * Builds a toggle filter row. It inflates the toggle layout into the parent without attaching it,
 * finds the description, title and switch, and wraps them in a SwitchBinding held by the view
 * holder imported here as ToggleFilterViewHolder.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SwitchBinding
import app.filter.SwitchHolder as ToggleFilterViewHolder
import androidx.viewbinding.ViewBindings
import com.google.android.material.switchmaterial.SwitchMaterial
import nu.veldezo.move.blijvansport.R

class ToggleFilterViewHolderFactory(
	companion: ToggleFilterViewHolder.Companion
) : (ViewGroup) -> ToggleFilterViewHolder {

	override fun invoke(parent: ViewGroup): ToggleFilterViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.item_filter_toggle, parent, false)
		// missingId follows each lookup in the order description, title, toggle, so the
		// NullPointerException names the first view that was not found.
		var missingId = R.id.description
		// The casts are plain casts, so a view of another type under one of these ids throws
		// ClassCastException instead of being reported as missing.
		val description = ViewBindings.findChildViewById(view, R.id.description) as TextView?
		if (description != null) {
			missingId = R.id.title
			val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
			if (title != null) {
				missingId = R.id.toggle
				val toggle = ViewBindings.findChildViewById(view, R.id.toggle) as SwitchMaterial?
				if (toggle != null) {
					// 5 selects the toggle layout variant of the shared binding
					return ToggleFilterViewHolder(SwitchBinding(view as ConstraintLayout, description, title, toggle, 5))
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}
}
