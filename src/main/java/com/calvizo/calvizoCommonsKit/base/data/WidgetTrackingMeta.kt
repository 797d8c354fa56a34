/*
 * Pairs one parent tracking entry from parent_tracking with a list of child entries from
 * child_tracking. Both may be null, and Java serialization succeeds only if the stored
 * BaseTrackingData objects are serializable too.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import java.io.Serializable

data class WidgetTrackingMeta(
    @SerializedName("parent_tracking")
    @Expose
    val parentWidgetTrackingMeta: BaseTrackingData? = null,
    @SerializedName("child_tracking")
    @Expose
    val childWidgetsTrackingMeta: List<BaseTrackingData>? = null): Serializable
