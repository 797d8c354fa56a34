package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData

/**
 * The text field contents to put into the page's input field.
 */
data class UpdateTextFieldData(
    @SerializedName("text_field") @Expose val inputTextData: InputTextData? = null
) : ActionData
