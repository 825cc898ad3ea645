/*
 * Shows a date range filter row. With a saved range it displays the formatted dates and a close
 * icon that clears the filter. Without one it shows a prompt and the item's icon, which opens a
 * date range picker. A confirmed range reaches dispatchClick through DateRangeCallback, and
 * clearing dispatches null.
 */
package app.filter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.adapterdelegate.DelegateViewHolder
import app.binding.ItemCategoryBinding
import app.filter.model.DateRangeItem
import app.listeners2.itemContext
import app.listeners2.setClickListener
import app.listeners2.setItemClickListener
import app.time.toMillis
import app.time.toPrettyString
import com.google.android.material.datepicker.MaterialDatePicker
import nu.veldezo.move.blijvansport.R
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import androidx.core.util.Pair as AndroidPair

class DateRangeFilterViewHolder(
    private val binding: ItemCategoryBinding,
    private val fragmentManager: FragmentManager
) :
    DelegateViewHolder<DateRangeItem, Pair<LocalDate, LocalDate>?>(binding) {

    override fun bind(item: DateRangeItem, data: Pair<LocalDate, LocalDate>?) {
        // Clear or select button
        if (data != null) {
            (binding.primaryView as ImageView).setImageResource(R.drawable.ic_close)
            // With a range set, the icon clears it by dispatching null instead of reopening the
            // picker.
            setClickListener(binding.primaryView as ImageView) {
                dispatchClick(item, null)
            }
        } else {
            (binding.primaryView as ImageView).setImageResource(item.iconRes)
            setClickListener(binding.primaryView as ImageView) {
                // This branch runs only when data is null, so both preset dates are null and the
                // picker falls back to today and a week later.
                showDateRangePicker(
                    data?.first,
                    data?.second
                ) {
                    dispatchClick(item, it)
                }
            }
        }

        // Info
        binding.titleText.text =
            if (data != null) "${data.first.toPrettyString(FormatStyle.SHORT)} - ${data.second.toPrettyString(FormatStyle.SHORT)}"
            else itemContext.getString(R.string.filter_date_range_title)
        (binding.extraView as TextView).text =
            if (data != null) itemContext.getString(R.string.filter_date_range_selected_subtitle)
            else
                itemContext.getString(R.string.filter_date_range_empty_subtitle)

        // Tapping the whole row opens the picker only when no range is set; with a range set, the
        // row tap does nothing and only the icon acts.
        setItemClickListener {
            if (data == null) {
                showDateRangePicker(data?.first, data?.second) {
                    dispatchClick(item, it)
                }
            }
        }
    }

    fun showDateRangePicker(
        currentStart: LocalDate?,
        currentEnd: LocalDate?,
        callback: (Pair<LocalDate, LocalDate>) -> Unit
    ) {
        val today = ZonedDateTime.now()
        // A missing start defaults to now and a missing end to seven days later, so opening on day
        // D preselects day D through day D+7.
        val selectedStartDate = currentStart?.toMillis() ?: today.toMillis()
        val selectedEndDate = currentEnd?.toMillis() ?: today.plusDays(7).toMillis()

        // The picker works in epoch milliseconds, so the selection goes in as Long values from
        // toMillis, and DateRangeCallback turns the result back into LocalDate values.
        MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(AndroidPair<Long, Long>(selectedStartDate, selectedEndDate))
            .build()
            .apply { addOnPositiveButtonClickListener(DateRangeCallback(callback)) }
            .show(fragmentManager, null)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
