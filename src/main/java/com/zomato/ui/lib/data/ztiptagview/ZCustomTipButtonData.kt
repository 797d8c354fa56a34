/*
 * Extends the shared button model with a dismiss flag and a dismiss label.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * dismiss has no JSON annotations and defaults to false, while dismissText comes from
 * dismiss_button_text.
 */
data class ZCustomTipButtonData(
    var dismiss: Boolean = false,
    @SerializedName("dismiss_button_text")
    @Expose
    var dismissText: String? = null
): ButtonData()
