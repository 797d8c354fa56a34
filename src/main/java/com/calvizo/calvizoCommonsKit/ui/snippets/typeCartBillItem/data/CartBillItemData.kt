/*
 * Describes one cart bill row. Gson fills it from the JSON keys in @SerializedName, and
 * CartBillItemVH reads it to draw the row, using billItemType to choose text sizes, colors and
 * header padding. The last four constructor values have no serialized name; they come in through
 * the list interfaces BgColorAware, RadiusHolder and HighlightHolder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * In the view holder, only showDash == true shows the divider and only isLoading == true shows the
 * loader, so null acts as false for both. A non-null tooltip shows the info icon, and an
 * originalCost with non-empty text adds a struck-through old price.
 */
class CartBillItemData(

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("originalCost")
    @Expose
    val originalCost: TextData?,

    @SerializedName("cost")
    @Expose
    val cost: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,

    @SerializedName("billItemType")
    @Expose
    var billItemType: CartBillItemVH.BillType,

    @SerializedName("bg_color")
    @Expose
    val widgetBgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    @SerializedName("showDash")
    @Expose
    var showDash: Boolean? = false,

    @SerializedName("tooltip")
    @Expose
    val tooltip: BType118Data.BillComponent.Meta.Tooltip? = null,

    @SerializedName("is_loading")
    @Expose
    val isLoading: Boolean? = false,

    @SerializedName("layout_config")
    @Expose
    val layoutConfigData: LayoutConfig? = null,

    override var bgColor: ColorData? = null,

    override var bottomRadius: Float? = null,

    override var topRadius: Float? = null,

    highlightData: SnippetHighlightData? = null

) : BaseWidgetData(),
    UniversalRvData,
    BgColorAware,
    RadiusHolder,
    HighlightHolder {

    /**
     * Stores the highlightData constructor argument in a var, so it can be replaced after
     * construction.
     */
    override var highlightData: SnippetHighlightData? = highlightData

}
