/*
 * Builds a compound date card that shows day, abbreviated month, start time and duration for a
 * time span. The constructor inflates the layout into itself, reads styleable attributes (falling
 * back to a default widget style), applies them to the bound views, then releases the attribute
 * array. Callers fill the card through updateDateTime, which formats every text from the start and
 * end times; in layout previews it is fed sample values.
 */
package nu.veldezo.move.core.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.DateTimeCardBinding
import java.time.Duration
import java.time.ZonedDateTime
import nu.veldezo.move.blijvansport.R
import app.time.TimeFormatter

class MoveDateTimeCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: DateTimeCardBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_date_time_card, this)
        binding = DateTimeCardBinding.bind(view)

        // Values missing from the XML attributes come from the Widget_MoveDateTimeCard style; no
        // theme attribute is consulted, because defStyleAttr is 0.
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.MoveDateTimeCard,
                0,
                R.style.Widget_MoveDateTimeCard
            )
        // Attributes are read by index from the styleable array; getResourceId gives 0 when an
        // appearance is unset.
        val dataTextAppearance =
            typedArray.getResourceId(1, 0)
        val timeTextAppearance =
            typedArray.getResourceId(9, 0)
        val monthTextAppearance =
            typedArray.getResourceId(5, 0)
        val durationTextAppearance =
            typedArray.getResourceId(3, 0)
        // getColorStateList yields null for an absent attribute, so the let blocks below apply a
        // color only when one was given.
        val dataTextColor = typedArray.getColorStateList(2)
        val timeTextColor = typedArray.getColorStateList(10)
        val monthTextColor =
            typedArray.getColorStateList(6)
        val durationTextColor =
            typedArray.getColorStateList(4)
        val dateBackgroundColor =
            typedArray.getColorStateList(0)
        val timeAndDurationBackgroundColor =
            typedArray.getColorStateList(8)
        // Defaults to true, so the time and duration row is shown unless the attribute turns it
        // off.
        val showTimeAndDuration =
            typedArray.getBoolean(7, true)

        with(binding) {
            tvDay.setTextAppearance(dataTextAppearance)
            dataTextColor?.let { tvDay.setTextColor(it) }

            tvTime.setTextAppearance(timeTextAppearance)
            timeTextColor?.let { tvTime.setTextColor(it) }

            tvMonth.setTextAppearance(monthTextAppearance)
            monthTextColor?.let { tvMonth.setTextColor(it) }

            tvDuration.setTextAppearance(durationTextAppearance)
            durationTextColor?.let { tvDuration.setTextColor(it) }

            cvDate.backgroundTintList = dateBackgroundColor
            cvBackground.backgroundTintList = timeAndDurationBackgroundColor

            layoutTimeAndDuration.visibility = if (showTimeAndDuration) VISIBLE else GONE

            // Set after setTextAppearance so the appearance cannot replace the bold style.
            tvTime.setTypeface(tvTime.typeface, Typeface.BOLD)
        }

        // Recycled only after every read; the array must not be used afterwards.
        typedArray.recycle()

        val padding = resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        setPadding(padding, padding, padding, padding)

        clipChildren = false
        clipToPadding = false

        // Preview sample: a start of now and an end 30 minutes later, giving a 30-minute duration.
        if (isInEditMode) {
            updateDateTime(ZonedDateTime.now(), ZonedDateTime.from(ZonedDateTime.now()).plusMinutes(30))
        }
    }

    /**
     * Time, month and day all come from startDate; duration is endDate minus startDate, so 10:00
     * to 11:30 yields 90 minutes.
     */
    fun updateDateTime(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime
    ) = with(binding) {
        binding.tvTime.text = TimeFormatter.formatTime(startDate)
        binding.tvMonth.text = TimeFormatter.formatPattern(startDate, "MMM")
        binding.tvDay.text = TimeFormatter.formatPattern(startDate, "dd")
        binding.tvDuration.text = TimeFormatter.formatDuration(context, Duration.between(startDate, endDate))
    }
}
