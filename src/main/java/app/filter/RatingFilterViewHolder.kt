/*
 * Binds a rating filter row: a label and a rating bar set to the saved rating, or zero when none
 * is saved, with changes passed on by RatingChangeListener.
 */
package app.filter

import android.widget.TextView
import app.adapterdelegate.DelegateViewHolder
import app.binding.MarkerBinding
import app.filter.model.RatingItem
import app.listeners2.itemContext
import nu.veldezo.move.core.components.MoveRatingBar

class RatingFilterViewHolder(private val binding: MarkerBinding) :
    DelegateViewHolder<RatingItem, Int?>(binding) {
    override fun bind(item: RatingItem, data: Int?) = with(binding) {
        // The label for the rating
        (icon as TextView).text = itemContext.getString(item.labelRes)

        // The actual rating bar, updating its value and listening to changes
        with(frame as MoveRatingBar) {
            // The listener is cleared before rating is set, so restoring the saved value is not
            // reported as a change for this item.
            onRatingBarChangeListener = null
            rating = data?.toFloat() ?: 0f
            setOnRatingBarChangeListener(
                RatingChangeListener(this@RatingFilterViewHolder, item)
            )
        }
    }

    companion object
}
