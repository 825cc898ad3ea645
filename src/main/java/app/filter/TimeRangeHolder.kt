/*
 * Binds a start and end time filter row. It shows each end in short format, and a tap opens a time
 * picker. The picked time is dispatched together with the other end's value from bind time.
 * Choosing reset in the picker dispatches null for that end. The pair itself and either time may
 * be null, and each field then shows empty text.
 */
package app.filter

import android.text.format.DateFormat
import androidx.fragment.app.FragmentManager
import app.adapterdelegate.DelegateViewHolder
import app.binding.AppBarBinding
import app.filter.model.TimeRangeItem
import app.filter.model.KeyedValue
import app.listeners2.itemContext
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.time.LocalTime
import java.time.format.FormatStyle
import nu.veldezo.move.blijvansport.R

class TimeRangeHolder(
	private val binding: AppBarBinding,
	private val fragmentManager: FragmentManager,
) : DelegateViewHolder<TimeRangeItem, Pair<LocalTime?, LocalTime?>?>(binding) {

	init {
		// The hints are fixed example times, 15:00 and 17:00, formatted with FormatStyle.SHORT.
		// They are set once because they do not depend on bound data.
		binding.startInput.hint = LocalTime.of(15, 0).format(FormatStyle.SHORT)
		binding.endInput.hint = LocalTime.of(17, 0).format(FormatStyle.SHORT)
	}

	override fun bind(item: TimeRangeItem, data: Pair<LocalTime?, LocalTime?>?) {
		item as TimeRangeItem
		data as Pair<LocalTime?, LocalTime?>?

		binding.startInput.setText(data?.first?.format(FormatStyle.SHORT).orEmpty())
		binding.startInput.setOnClickListener {
			// The end time is taken from the data at bind time. For example, with data (09:00,
			// null), picking 10:30 dispatches (10:30, null).
			showTimePicker(data?.first) { startTime ->
				dispatchClick(item, Pair(startTime, data?.second))
			}
		}

		binding.endInput.setText(data?.second?.format(FormatStyle.SHORT).orEmpty())
		binding.endInput.setOnClickListener {
			// This mirrors the start field. With data (09:00, null), picking 11:00 dispatches
			// (09:00, 11:00).
			showTimePicker(data?.second) { endTime ->
				dispatchClick(item, Pair(data?.first, endTime))
			}
		}
	}

	private fun showTimePicker(
		timePickerTime: LocalTime?,
		onTimeSet: (time: LocalTime?) -> Unit,
	) {
		// The picker's 12- or 24-hour clock follows the device setting.
		val is24Hour = DateFormat.is24HourFormat(itemContext)

		// With no time set, the picker opens at the current time.
		val pickerTime = (timePickerTime ?: LocalTime.now())
		val clockFormat = if (is24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

		val picker = MaterialTimePicker.Builder()
			.setTimeFormat(clockFormat)
			.setHour(pickerTime.hour)
			.setMinute(pickerTime.minute)
			.setNegativeButtonText(R.string.general_reset)
			.build()
		picker.addOnPositiveButtonClickListener {
			// Only the hour and minute are kept, so seconds are always zero.
			onTimeSet(LocalTime.of(picker.hour, picker.minute))
		}
		// The negative button resets the selected time
		picker.addOnNegativeButtonClickListener { onTimeSet(null) }
		// The dialog is shown without a fragment tag.
		picker.show(fragmentManager, null)
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
