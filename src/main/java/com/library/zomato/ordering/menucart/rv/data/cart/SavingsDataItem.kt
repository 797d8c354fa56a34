/*
 * Describes one savings row in the cart list as a Gson-mapped model. Each annotated property takes
 * its value from the JSON key named in @SerializedName, so left_icon fills iconData, subtitle1
 * fills subtitleData and discount fills promoDiscount. The overridden properties let list and
 * snippet code read the title, subtitle, icon, background colour and loader id through the
 * implemented interfaces, without knowing this concrete type.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.TitleIconDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.LoaderSourceProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SavingsDataItem(

    @Expose
    @SerializedName("click_action")
    val clickActionData: ActionItemData? = null,

    @Expose
    @SerializedName("left_icon")
    override val iconData: IconData? = null,

    @Expose
    @SerializedName("right_title")
    val rightTitleData: TextData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButtonData: ButtonData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("separator")
    val separatorData: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("image")
    val imageData :ImageData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,

    @Expose
    @SerializedName("is_v17_flow_enabled")
    val isV17FlowEnabled: Boolean? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor :ColorData? = null,

    @Expose
    @SerializedName("code")
    val code: String? = null,

    @Expose
    @SerializedName("state")
    val state: String? = null,

    @Expose
    @SerializedName("promo_id")
    val promoId: Int? = null,

    @Expose
    @SerializedName("discount")
    val promoDiscount: String? = null,

    @Expose
    @SerializedName("navigation_button")
    val navigationButton: ButtonDataWithActionType? = null,

    val layoutConfigData: LayoutConfigData? = null,

    override var loaderSourceId: String? = null,

    var isLoading: Boolean = false

) : BaseSnippetData(), HasRightButton, TitleSubtitleProvider, TitleIconDataProvider, BgColorAware, UniversalRvData, LoaderSourceProvider
