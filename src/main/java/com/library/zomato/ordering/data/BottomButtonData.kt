/*
 * Pairs a button type string with its ButtonData, and both may be null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * This is a plain class, not a data class, so equality falls back to reference identity.
 */
class BottomButtonData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable
