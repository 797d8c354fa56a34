/*
 * Models an image as it arrives in JSON: its source (url or encoded data), sizing, shape, colours,
 * overlays, animations, filter and click action, plus tracking data inherited from
 * BaseTrackingData. Each container animation entry is parsed by ContainerAnimationData's own
 * deserializer, so its payload type follows its animation type.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribed

/**
 * The class is open, and so is placeHolderColor, so both can be overridden. The encoded data field
 * accepts either encoded_data or data when read and is written as encoded_data. The filter is
 * built by ImageFilterDeserializer, which yields null for a malformed object rather than throwing.
 */
open class ImageData(
        @SerializedName("url") @Expose var url: String,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("aspect_ratio") @Expose var aspectRatio: Float? = null,
        @SerializedName("height") @Expose var height: Int? = null,
        @SerializedName("width") @Expose var width: Int? = null,
        @SerializedName("bg_color_hex") @Expose val backgroundColorHex: String? = null,
        @SerializedName("animation") @Expose var animationData: AnimationData? = null,
        @SerializedName("type") @Expose val type: ImageType? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("accessibility_text") @Expose override val contentDescription: AccessibilityVoiceOverData? = null,
        @SerializedName("border") @Expose val border : Border? = null,
        @SerializedName("overlay_icon") @Expose val overlayIcon: IconData? = null,
        @SerializedName("overlay_text_data") @Expose val overlayText: TextData? = null,
        @SerializedName("placeholder_color") @Expose open val placeHolderColor: ColorData? = null,
        @SerializedName("should_expand") @Expose var shouldExpand: Boolean? = false,
        @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = false,
        @SerializedName("leading_offset") @Expose val imageLeadingOffset: Int? = null,
        @SerializedName("filter") @Expose var imageFilter: ImageFilter? = null,
        @SerializedName("scale_mode") @Expose val scaleType: ScaleType? = null,
        @SerializedName("overlay_animation") @Expose val overlayAnimation: AnimationData? = null,
        @SerializedName("container_animations") @Expose val containerAnimation : List<ContainerAnimationData>? = null,
        @SerializedName("cache_key") @Expose var cacheKey: String? = null,
        @SerializedName(value = "encoded_data", alternate = ["data"]) @Expose var encodedData: String? = null,
        @SerializedName("transparency") @Expose val transparency: Float? = null,
        @SerializedName("scale_factor") @Expose val scaleFactor: Float? = null
) : BaseTrackingData(), ContentDescribed, ClickActionProvider {
        // This is declared in the body, not the constructor, so it has no serialized name and must
        // be assigned after construction.
        var imageDimensionInterface: ImageDimensionInterface? = null

        // Builds an image from a url alone: bgColor is passed as null and every other field takes
        // its default.
        constructor(text: String) : this(text, null)
}
