/*
 * One date entry for the date picker, made of a title, a button and an id; all three are nullable
 * and are read by Gson.
 */
package com.zomato.ui.lib.data.dates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DateInfoData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("date_button") val dateButton: ButtonData? = null,
    @Expose @SerializedName("id") val id: String? = null
) : Serializable
