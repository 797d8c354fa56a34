/*
 * Gson-parsed title and toggle button for one booking toggle row, both nullable. Its nested types
 * must also be Serializable for Java serialization to succeed.
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

data class BookingToggleSnippet(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("toggle_button")
    @Expose
    val toggleButtonData: ToggleButtonData?

): Serializable
