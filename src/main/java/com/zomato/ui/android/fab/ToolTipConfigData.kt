/*
 * Gson model for the FAB tooltip: title, subtitle, an optional button and a lifetime in days,
 * extending BaseTrackingData.
 */
package com.zomato.ui.android.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class ToolTipConfigData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("ttl")
    @Expose
    val tooltipTtlInDays: Long? = null

) : BaseTrackingData()
