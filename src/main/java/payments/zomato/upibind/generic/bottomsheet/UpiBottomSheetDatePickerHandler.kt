/*
 * Opens a system date picker when a date row in the sheet is tapped and writes the chosen date
 * back into that row. onDateInfoClicked first checks that the sheet is attached to a live
 * activity. It then either shows a DatePickerDialog bounded by the action's dd/MM/yyyy start and
 * end dates, or forwards any other action to the sheet's listener. DateSetListener formats the
 * picked date into the row's button text and refreshes a DatePickerType1Data item in the adapter.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.DatePicker
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import com.zomato.ui.lib.data.dates.DateInfoData
import com.zomato.ui.lib.data.dates.DatePickerInteraction
import com.zomato.ui.lib.data.dates.DatePickerType1Data
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpiBottomSheetDatePickerHandler(
    private val bottomSheet: UpiGenericBottomSheet
) : DatePickerInteraction {

    override fun onDateInfoClicked(dateInfo: DateInfoData) {
        // Only act while the sheet is attached to an activity that is still alive
        val activity = bottomSheet.takeIf { it.isAdded }?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return

        // Only an OpenDatePickerClickActionData opens a picker; any other click action, including
        // null, goes to the sheet listener's onActionSelected with a null second argument.
        if (dateInfo?.dateButton?.clickAction?.actionData is OpenDatePickerClickActionData) {
            val selectedDate = dateInfo.dateButton?.clickAction?.actionData as OpenDatePickerClickActionData

            // The dialog opens on the current date, not on the row's existing text or the start of
            // the allowed range.
            val calendar = Calendar.getInstance()
            val datePicker = DatePickerDialog(
                activity,
                DateSetListener(dateInfo, bottomSheet),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            )
            // show() comes before the bounds and colours because getButton returns null until the
            // dialog has been created, so the button colours below could not be set earlier.
            datePicker.show()
            // Each bound is parsed with the dd/MM/yyyy pattern in the default locale, and a null
            // string leaves that bound unset.
            val startDate = selectedDate.startDate?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(it) }
            val endDate = selectedDate.endDate?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(it) }
            datePicker.datePicker.apply {
                // maxDate and the button colours are applied only inside the start-date branch, so
                // an end date without a start date sets no bound and no colour.
                startDate?.let {
                    minDate = it.time
                    endDate?.let {
                        maxDate = it.time
                        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceHelper.getColor(R.color.sushi_black))
                        datePicker.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceHelper.getColor(R.color.sushi_black))
                    }
                }
            }
        } else
            bottomSheet.listener?.onActionSelected(dateInfo?.dateButton?.clickAction, null)
    }

    /**
     * Holds the tapped row and the sheet so that the callback can update both once the user picks
     * a date.
     */
    class DateSetListener(
        private val dateInfo: DateInfoData?,
        private val bottomSheet: UpiGenericBottomSheet
    ) : DatePickerDialog.OnDateSetListener{
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            // DatePicker months are zero-based, so month index 2 becomes "03", and day 7 becomes
            // "07", matching the dd/MM/yyyy form parsed above.
            val updatedMonth = if (month + 1 < 10) "0${(month + 1)}" else "${(month + 1)}"
            val updateDay = if (day < 10) "0${day}" else "$day"
            dateInfo?.dateButton?.text = "$updateDay/$updatedMonth/$year"


            // The adapter refreshes the first DatePickerType1Data item in its list, which need not
            // be the row whose text changed, and nothing happens when the adapter or its list is
            // null.
            val list: MutableList<UniversalRvData>? = bottomSheet.adapter?.items
            val item = list?.first { it is DatePickerType1Data }
            if (item != null) {
                bottomSheet.adapter?.updateItem(item)
            }
        }
    }
}
