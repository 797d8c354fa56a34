/*
 * Holds a timeline snippet that can collapse, read from JSON by Gson, wrapping a header, a footer,
 * a TimelineDataType1 body and a bottom separator. It also reports its impression to the tracking
 * system once: shouldTrack stays true until trackImpression flips isTracked, and trackImpression
 * passes the whole object to the logger's tracking provider.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import java.io.Serializable

data class TimelineDataType2(
    @Expose
    @SerializedName("is_collapsible")
    var isCollapsible: Boolean? = false,
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = true,
    @Expose
    @SerializedName("header")
    val header: Header? = null,
    @Expose
    @SerializedName("footer")
    val footer: FooterType2? = null,
    @Expose
    @SerializedName("content")
    val content: TimelineDataType1? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparatorType? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("tracking_data")
    override val trackingDataList: List<TrackingData>? = null,
    override val cleverTapTrackingDataList: List<TrackingData>? = null,
    override val appsFlyerTrackingDataList: List<TrackingData>? = null,
    override var isTracked: Boolean = false,
    override val appsEventMetaDataList: List<TrackingData>? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override val firestoreTrackingList: List<TrackingData>? = null,
) : CustomRecyclerViewData(16), Serializable, AtomicTrackingInteraction, BgColorAware, SpacingConfigurationHolder,
    UniversalRvData, RadiusHolder, TrackableData {

    /**
     * Returns false once trackImpression has run on this instance, so each instance is reported at
     * most once.
     */
    override fun shouldTrack(): Boolean = !isTracked

    override fun trackImpression(position: Int) {
        // The flag is set before the provider lookup, so the impression counts as done even when
        // the logger or provider is null, and it is not retried.
        isTracked = true
        val trackingProvider: TrackingProvider? = com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()
        trackingProvider?.trackImpression(this)
    }

    /**
     * Returning false keeps click tracking and impression tracking both on for this snippet.
     */
    override fun disableClickTracking(): Boolean = false

    override fun disableImpressionTracking(): Boolean = false
}
