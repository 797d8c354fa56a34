/*
 * Describes a type-10 text snippet as parsed by Gson: a title, two subtitles, left and right
 * icons, a click action and a background color. Each of these is read from the JSON key named in
 * its annotation. The same object acts as a recycler view row that exposes spacing and background
 * color and takes part in tracking through BaseTrackingData. Two flags, read by the tracking
 * overrides, let a caller switch off impression or click tracking for this snippet.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

open class TextSnippetType10Data(@Expose
                                 @SerializedName("title")
                                 val titleData: TextData? = null,
                                 @Expose
                                 @SerializedName("subtitle")
                                 val subtitle: TextData? = null,
                                 @Expose
                                 @SerializedName("subtitle2")
                                 val subtitle2: TextData? = null,
                                 @Expose
                                 @SerializedName("left_icon")
                                 val leftIcon: IconData? = null,
                                 @Expose
                                 @SerializedName("right_icon")
                                 val rightIcon: IconData? = null,
                                 @Expose
                                 @SerializedName("click_action")
                                 val actionItemData: ActionItemData? = null,
                                 @Expose
                                 @SerializedName("bg_color")
                                 override var bgColor: ColorData? = null,
                                 val applyLeftIconSpacing: Boolean = false,
                                 override var spacingConfiguration: SpacingConfiguration? = null,
                                 var disableSnippetImpressionTracking: Boolean = false,
                                 var disableSnippetClickTracking: Boolean = false
) :
    BaseTrackingData(),
    UniversalRvData,
    BgColorAware,
    DecorationMarker,
    SpacingConfigurationHolder {

    // Returns the flag instead of a fixed value. Because it defaults to false and is a var,
    // impression tracking stays on until a caller sets it to true.
    override fun disableImpressionTracking(): Boolean = disableSnippetImpressionTracking

    // Clicks follow the same rule, driven by disableSnippetClickTracking.
    override fun disableClickTracking(): Boolean = disableSnippetClickTracking
}
