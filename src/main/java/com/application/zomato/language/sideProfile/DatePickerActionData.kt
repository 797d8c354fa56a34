/*
 * Action payload that carries only an optional date format string, read from the date_format JSON
 * key.
 */
package com.application.zomato.language.sideProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class DatePickerActionData (
    @Expose
    @SerializedName("date_format")
    val dateFormat: String? = null
): ActionData
