/*
 * Holds the display and behaviour settings for one chat text-input row. ChatInputTextRenderer
 * reads these fields on every bind. errorText is the only mutable field, so it can be changed
 * after the object is created.
 */
package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.data.text.TextData

class ChatInputTextViewData(
    override val id: String?,
    val title: TextData?,
    val hint: TextData?,
    val inputType: String?,
    val isDisabled: Boolean?,
    val valueText: TextData?,
    val minLines: Int? = null,
    val maxLines: Int? = null,
    var errorText: TextData? = null,
    val helpText: TextData? = null
) : ChatBaseInput {
    /**
     * These are the accepted inputType values. ChatInputTextRenderer uses INPUT_TYPE_TEXT when
     * inputType is null.
     */
    companion object {
        const val INPUT_TYPE_TEXT: String = "text"
        const val INPUT_TYPE_ALPHANUMERIC: String = "alphanumeric"
        const val INPUT_TYPE_NUMBER: String = "numeric"
        const val INPUT_TYPE_DECIMAL: String = "decimal"
        const val INPUT_TYPE_DATE: String = "date"
        const val INPUT_TYPE_CAPITAL: String = "capitals"
        const val INPUT_TYPE_CAP_SENTENCE: String = "cap_sentence"
        const val INPUT_TYPE_WORD_CAPITALS: String = "word_caps"
        const val INPUT_TYPE_PHONE: String = "phone"
    }
}
