/*
 * Gson-mapped model for the assisted buying pill. It holds animation start and hold times, show
 * and collapse flags, the floating pill widget and a checksum. Tracking data is inherited from
 * BaseTrackingData.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget

/**
 * Every field has a default, so should_show starts false and should_collapse starts true.
 */
data class AssistedBuyingData(
    @Expose @SerializedName("animation_start_time") val animationStartTime: Long? = null,
    @Expose @SerializedName("animation_hold_time") val animationHoldTime: Long? = null,
    @Expose @SerializedName("should_show") val shouldShow: Boolean? = false,
    @Expose @SerializedName("should_collapse") val shouldCollapse: Boolean? = true,
    @Expose @SerializedName("floating_pill_widget") val floatingPillWidget: FloatingPillWidget? = null,
    @Expose @SerializedName("checksum") val checksum: String? = null
) : BaseTrackingData()
