package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Content of a "text" ticket-form input: how the box looks and what the user typed.
 */
data class ChatInputTextData(
    @Expose @SerializedName("hint")
    val hint: TextData? = null,

    @Expose @SerializedName("input_type")
    val inputType: String? = null,

    @Expose @SerializedName("is_disabled")
    val isDisabled: Boolean? = null,

    @Expose @SerializedName("value")
    val valueText: TextData? = null,

    @Expose @SerializedName("min_lines")
    val minLines: Int? = null,

    @Expose @SerializedName("max_lines")
    val maxLines: Int? = null,

    @Expose @SerializedName("max_text_length")
    val maxTextLength: Int? = null,
) : ChatInputFieldData {

    /**
     * The typed text; until the user types, the prefilled value counts.
     */
    var editTextValue: String? = null
        get() = field ?: valueText?.text

    override fun isEmpty(): Boolean = editTextValue.isNullOrBlank()

    /** Something typed, and no longer than maxTextLength when one is set. */
    override fun isValid(): Boolean {
        if (isEmpty()) return false
        val max = maxTextLength ?: return true
        return (editTextValue?.length ?: 0) <= max
    }
}
