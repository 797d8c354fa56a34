/*
 * Background layout snippet model holding media, a title, a click action, a corner radius and
 * tracking lists read by Gson from the annotated keys. It implements AtomicTrackingInteraction,
 * and isTracked and isVideoDurationTracked stay mutable for callers to update.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.media.Media

@Suppress("unused")
data class BGLayoutType6Data(
  @SerializedName(value = "media") @Expose @JvmField val media: Media? = null,
  @SerializedName(value = "title") @Expose @JvmField val title: TextData? = null,
  @SerializedName(value = "click_action") @Expose private val clickAction: ActionItemData? = null,
  @SerializedName(value = "tracking_data") @Expose override val trackingDataList: List<TrackingData>? = null,
  override val cleverTapTrackingDataList: List<TrackingData>? = null,
  override val appsFlyerTrackingDataList: List<TrackingData>? = null,
  override var isTracked: Boolean = false,
  override val appsEventMetaDataList: List<TrackingData>? = null,
  var isVideoDurationTracked: Boolean = false,
  @SerializedName(value = "corner_radius") @Expose @JvmField val cornerRadius: Float? = null,
  override val firestoreTrackingList: List<TrackingData>? = null
) : BaseLayoutData(), AtomicTrackingInteraction {
  fun getCornerRadius(): Float? = cornerRadius
  fun getMedia(): Media? = media
  fun getTitle(): TextData? = title
  /**
   * clickAction is private, so this getter is the only outside access to it.
   */
  fun getClickAction(): ActionItemData? = clickAction

  /**
   * Both disable hooks always return false for this model.
   */
  override fun disableClickTracking(): Boolean {
    return false
  }

  override fun disableImpressionTracking(): Boolean {
    return false
  }
}
