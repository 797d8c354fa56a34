/*
 * Takes the date picked in a DatePickerDialog and writes it into the shared calendar. It then
 * formats the calendar's time with the given format and passes that string, with the tag, to the
 * hosting activity as a StringPairListener.
 */
package com.application.zomato.app.uikit

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.zdatakit.interfaces.StringPairListener
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(
        private val calendar: Calendar,
        private val context: Context,
        private val dateFormat: SimpleDateFormat,
        private val tag: String
) : DatePickerDialog.OnDateSetListener {
    /**
     * The hosting activity must implement StringPairListener, otherwise the cast below throws
     * ClassCastException.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        // The month is zero-based in both the picker and Calendar.MONTH, so it is stored
        // unchanged; 0 is January. Time-of-day fields keep their earlier values.
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        (context.getActivity() as StringPairListener).onValues(dateFormat.format(calendar.time), tag)
    }
}
