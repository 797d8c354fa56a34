/*
 * Holds the data for the type-12 image-text snippet. Fields carrying @SerializedName and @Expose
 * map to the JSON keys shown, so for example subtitleData reads "subtitle1" and subtitle2Data
 * reads "subtitle2". Fields with no annotation, such as isDataForCrystal, markdownSubtitle3Text,
 * cornerRadius and spacingConfiguration, carry no JSON key and start as false or null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider

/**
 * Several constructor properties are marked override because they implement members of the listed
 * base class and interfaces. Being a data class, equality and copy cover every constructor
 * property, mutable vars included.
 */
data class ImageTextSnippetDataType12(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var isDataForCrystal: Boolean = false,
    var markdownSubtitle3Text: CharSequence? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var cornerRadius: Float? = null,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, SpacingConfigurationHolder, Selectable, BgColorAware, GradientDataProvider
