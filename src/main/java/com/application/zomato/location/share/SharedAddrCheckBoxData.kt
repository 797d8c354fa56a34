/*
 * Carries the checkbox title text that the field response sends for the save screen.
 */
package com.application.zomato.location.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SharedAddrCheckBoxData (
    @Expose @SerializedName("title") val title: TextData? = null
        ): Serializable
