/*
 * Shows a themed DatePickerDialog that opens on the given date and allows nothing later than the
 * moment of the call. A chosen date goes to the listener, and cancelling runs cancelCallback. Once
 * the dialog is shown, the picker's first touchable view is clicked.
 */
package app.widget

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.view.ContextThemeWrapper
import java.util.Calendar
import java.util.Date
import nu.veldezo.move.blijvansport.R

object DatePickers {
    fun show(context: Context, listener: DatePickerDialog.OnDateSetListener, date: Date, cancelCallback: () -> Unit) {
        val mCalendarMax = Calendar.getInstance()
        // The upper bound is the current time, read once per call.
        mCalendarMax.time = Date()
        val mMax: Date = mCalendarMax.time

        val mCalendar = Calendar.getInstance()
        mCalendar.time = date

        // The manufacturer check has no effect on the theme that is used
        Build.MANUFACTURER.equals("samsung", ignoreCase = true)
        val themeWrapper = ContextThemeWrapper(context, R.style.Theme_Veldezo_DatePicker)

        val d = DatePickerDialog(
            themeWrapper,
            listener,
            mCalendar[Calendar.YEAR],
            mCalendar[Calendar.MONTH],
            mCalendar[Calendar.DAY_OF_MONTH]
        )

        // maxDate takes epoch milliseconds, so days after today cannot be selected.
        d.datePicker.maxDate = mMax.time

        d.setOnCancelListener { cancelCallback() }
        d.show()

        // This runs after show() so the picker's views exist, and the index assumes at least one
        // touchable view.
        d.datePicker.touchables[0]?.performClick()
    }
}
