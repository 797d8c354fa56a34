/*
 * Describes one timeline state: a title, a gradient, and optional start and end trigger times read
 * from JSON.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.GradientDataProvider
import java.io.Serializable

/**
 * titleData and gradientColorData override properties of the two interfaces, so this object can be
 * passed wherever either is expected. Only the gradient is var. Both trigger times may be null,
 * and nothing here checks their order.
 */
data class TimelineStateData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("trigger_time_start")
    val triggerTimeStart: Long? = null,
    @Expose
    @SerializedName("trigger_time_end")
    val triggerTimeEnd: Long? = null
) : Serializable, HasRightButton, GradientDataProvider
