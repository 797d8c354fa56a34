/*
 * Holds the content of one list snippet as a Gson-parsed model. Each @Expose and @SerializedName
 * pair binds a JSON key to a constructor property. Every property has a default, so Kotlin emits a
 * no-argument constructor, and keys missing from the JSON leave null or a fresh LayoutConfigData.
 * The class only carries data. It meets several interface contracts (click and secondary actions,
 * background color, layout config, card UI, gradient) by overriding their properties, so shared
 * list and decoration code can read it through those interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.CardUIHolder
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2RatingContainer
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

data class CrystalSnippetDataType1(
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle1_tag")
    val subtitle1Tag: TagData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose
    @SerializedName("rating_container")
    val ratingContainer: OrderHistoryType2RatingContainer? = null,
    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("footer_data")
    val footerData: TextSnippetType1Data? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_rating")
    var bottomRating: RatingData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var layoutConfigData: LayoutConfigData = com.zomato.ui.atomiclib.data.config.LayoutConfigData(),
    override var cardUIData: CardUIData? = null,
    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,
    override var border: Border? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware, HasLayoutConfig, CardUIHolder,
    GradientDataProvider
