/*
 * Holds the icon and text for the "expanded" state, matching Collapsed field for field.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Expanded(
    @Expose
    @SerializedName("icon")
    val icon: String?,
    @Expose
    @SerializedName("text")
    val text: String?
)
