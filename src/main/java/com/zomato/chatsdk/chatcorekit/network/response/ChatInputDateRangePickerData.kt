package com.zomato.chatsdk.chatcorekit.network.response

import androidx.core.util.Pair
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Content of a "date-range" ticket-form input: the button that opens the picker, the bounds of
 * the selectable dates (date strings) and the range picked (start and end millis).
 */
data class ChatInputDateRangePickerData(
    @Expose @SerializedName("button")
    val buttonData: ButtonData? = null,

    @Expose @SerializedName("max_start_date")
    val maxStartDate: String? = null,

    @Expose @SerializedName("max_end_date")
    val maxEndDate: String? = null,
) : ChatInputFieldData {

    @Transient
    var selectedPair: Pair<Long, Long>? = null

    override fun isEmpty(): Boolean = selectedPair == null

    override fun isValid(): Boolean = selectedPair != null
}
