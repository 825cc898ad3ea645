/*
 * Builds a rating filter row. It inflates the rating layout into the parent without attaching it,
 * finds the label and the rating bar, and wraps them in a MarkerBinding held by a
 * RatingFilterViewHolder.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.MarkerBinding
import app.filter.RatingFilterViewHolder
import androidx.viewbinding.ViewBindings
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.components.MoveRatingBar

class RatingFilterViewHolderFactory(
	companion: RatingFilterViewHolder.Companion
) : (ViewGroup) -> RatingFilterViewHolder {

	override fun invoke(parent: ViewGroup): RatingFilterViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.item_filter_rating, parent, false)
		// missingId tracks the view being looked up, checking label before ratingBar, so a failed
		// lookup throws a NullPointerException that names that view's resource.
		var missingId = R.id.label
		val label = ViewBindings.findChildViewById(view, R.id.label) as TextView?
		if (label != null) {
			missingId = R.id.ratingBar
			val ratingBar = ViewBindings.findChildViewById(view, R.id.ratingBar) as MoveRatingBar?
			if (ratingBar != null) {
				// 1 selects the rating layout variant of the shared binding
				return RatingFilterViewHolder(
					MarkerBinding(
						view,
						label,
						ratingBar,
						1
					)
				)
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}
}
