/*
 * Turns an applicant data field into a date field: focusing or tapping its text box opens a
 * Material date picker preset from the field's current text, and a confirmed pick writes the date
 * back as text in the default locale's date format.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.dalneza.bcstrade.R
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

internal class SNSApplicantDataCalendarFieldView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle,
    defStyleRes: Int = 0
) : SNSApplicantDataFieldView(context, set, defStyleAttr = defStyleAttr) {

    init {
        inputLayout.editText?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showCalendar()
            }
        }

        inputLayout.editText?.setOnClickListener { showCalendar() }
    }

    fun showCalendar() {
        // The calendar and the formatter both use UTC because the picker's selections are
        // UTC-midnight milliseconds; with a local zone west of UTC, picking 10 March would
        // otherwise format as 9 March.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val dateFormat = SimpleDateFormat.getDateInstance()
        dateFormat.timeZone = calendar.timeZone
        try {
            calendar.time = dateFormat.parse(value)
        } catch (e: Exception) {
            // An unparsable value keeps the current date preselected.
        }

        val datePickerDialog = MaterialDatePicker.Builder
            .datePicker()
            .setSelection(calendar.timeInMillis)
            .build()

        datePickerDialog.addOnPositiveButtonClickListener { selection ->
            calendar.timeInMillis = selection
            value = dateFormat.format(calendar.time)
        }
        // The view's context must be a FragmentActivity; any other context makes this cast throw.
        datePickerDialog.show((context as FragmentActivity).supportFragmentManager, null)
    }

}
