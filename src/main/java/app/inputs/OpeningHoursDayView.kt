package app.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.ViewOpeningHoursDayBinding

/**
 * One day of the opening hours: the day's name and its periods, one a line ("closed" when it has
 * none), with a divider below unless it is the last day.
 */
class OpeningHoursDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = ViewOpeningHoursDayBinding.inflate(LayoutInflater.from(context), this)

    var day: String = ""
        set(value) {
            field = value
            binding.dayText.text = value
        }

    var values: List<String> = emptyList()
        set(value) {
            field = value
            binding.valuesText.text =
                if (value.isEmpty()) context.getString(R.string.opening_hours_closed) else value.joinToString("\n")
        }

    var hasNext: Boolean = true
        set(value) {
            field = value
            binding.divider.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        orientation = VERTICAL
        values = emptyList()
    }
}
