/*
 * Handles the start and end epoch millis chosen in a date range picker. It stores the pair on the
 * input's data and rebuilds that input's button so its label shows the range as two dates. It then
 * pushes the new button into the matching form row through a partial RecyclerView refresh. Last,
 * it asks NewTicketActivity to re-evaluate the field's error text.
 */
package com.zomato.chatsdk.activities

import androidx.core.util.Pair as CorePair
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatDateRangePickerRenderer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateRangePickerResultHandler(
    private val dateRangeInputField: ChatInputDateRangePickerData?,
    private val activity: NewTicketActivity,
    private val inputId: String
) : (CorePair<Long, Long>) -> Unit {

    override fun invoke(dateRange: CorePair<Long, Long>) {
        ChatEventTracker.trackEvent("DATE_RANGE_PICKER_SELECTED")

        // Store the selected range
        dateRangeInputField?.selectedPair = dateRange

        val inputIdToUpdate = inputId

        activity.let { b ->
            val formView = b.formView
            formView?.let { view ->
                // Reconstruct ChatFormButtonData
                val field = dateRangeInputField
                // The original button styling is kept and only the text becomes "start - end".
                // Each side uses the "d/MM/yy" pattern with an English locale, so the day has no
                // leading zero while the month always has two digits.
                val newButtonData = ChatFormButtonData(
                    prefixIcon = field?.buttonData?.prefixIcon,
                    text = String.format(
                        "%s - %s",
                        field?.selectedPair?.first?.let {
                            SimpleDateFormat(
                                "d/MM/yy",
                                Locale.ENGLISH
                            ).format(Date(it))
                        },
                        field?.selectedPair?.second?.let {
                            SimpleDateFormat(
                                "d/MM/yy",
                                Locale.ENGLISH
                            ).format(Date(it))
                        },
                    ),
                    color = field?.buttonData?.color,
                    bgColorData = field?.buttonData?.bgColor,
                    suffixIcon = field?.buttonData?.suffixIcon,
                    font = field?.buttonData?.font,
                    borderColorData = field?.buttonData?.borderColor,
                )
                // Only a ChatDateRangePickerViewData row with this id is updated. Passing a
                // payload to notifyItemChanged makes RecyclerView hand RefreshButtonEvent to a
                // partial bind of that row.
                view.findInputWithIndex(inputIdToUpdate)?.let { (index, dateTarget) ->
                    (dateTarget as? ChatDateRangePickerViewData)
                        ?.let {
                            it.buttonData = newButtonData
                            view.adapter.notifyItemChanged(
                                index,
                                ChatDateRangePickerRenderer.ChatDateRangePickerEvent.RefreshButtonEvent
                            )
                        }
                }
            }
        }
        // This runs even when formView is null. showFieldError only changes a row once the field
        // is marked touched.
        activity.showFieldError(inputId)
    }
}
