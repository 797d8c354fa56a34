/*
 * Adds a capture_location flag to the shared RadioButtonData, defaulting to false when the JSON
 * omits it, and is usable as UniversalRvData.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EditionRadioButtonData (
    @Expose
    @SerializedName("capture_location")
    val shouldCaptureLocation: Boolean = false
) : RadioButtonData(), UniversalRvData
