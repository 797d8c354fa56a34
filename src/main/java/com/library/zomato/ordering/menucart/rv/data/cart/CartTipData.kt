/*
 * Models one tip-selection row in a cart list: headings, the offered tip amounts with their pill
 * texts or buttons, currency placement and the running tip total. Most display fields are fixed at
 * construction. The total, totalText, highlighted pill index and colours, and isCustomTipSelected
 * are vars, so the same row object can be changed in place. The nested payload types each carry
 * the values for one such change: highlighting a pill, removing the highlight, or setting a new
 * total.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1.SaveTipCheckBox
import com.library.zomato.ordering.data.tips.TipPopup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * highlightPillIndex starts at Int.MIN_VALUE, a negative value that matches no position in
 * tipAmounts, so by default no pill is named. The bgColor default is the grey "100" shade.
 */
class CartTipData(
    val title: TextData?,
    val subtitle: TextData?,
    val subtitle2: TextData?,
    val tipAmounts: List<Int>,
    val pillTexts: List<String>? = null,
    var total: BigDecimal = BigDecimal.ZERO,
    val backgroundImage: String? = null,
    val currency: String,
    val currencySuffix: Boolean,
    val tipPopup: TipPopup? = null,
    val savedCheckBox: SaveTipCheckBox? = null,
    var highlightPillIndex: Int = Int.MIN_VALUE,
    var highlightPillBgColor: ZColorData? = null,
    var highlightPillTextColor: ZColorData? = null,
    val parentNetworkData: Any? = null,
    val charBeforeTipItem: String? = "+ ",
    val charAfterTipItem: String? = "",
    val tipPillShowsCurrency: Boolean = true,
    val tipTotalTextInDouble: Boolean = false,
    var totalText: ZTextData? = null,
    val disableRipple: Boolean = false,
    val tipTotalFormatter: DecimalFormat? = null,
    override var bgColor: ColorData? = ColorData("grey", "100"),
    val rightViewsPaddingEnd: Int = -1,
    override val id: String? = null,
    val shouldAllowIncrement: Boolean = false,
    val tipButtons: List<ZTipPillViewData>? = null,
    var isCustomTipSelected: Boolean = false,
    override var trackingDataList: List<TrackingData>? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var border: Border? = null,
    // Dine's tip row sets these; GUESS at the types (nothing reads them yet).
    val tipMessage: TextData? = null,
    val backgroundColor: ZColorData? = null,
    val checkedIcon: ZColorData? = null,
    val autoTrigger: Boolean = false
) : BaseTrackingData(), UniversalRvData, BgColorAware, Identifiable, RadiusHolder, HighlightHolder,
    BorderHolder {

    // Because this class is sealed, a when over CartTipPayload can cover the four cases below
    // without an else branch.
    sealed class CartTipPayload {
        /**
         * Carries the pill position together with its background colour, which is required, while
         * the text colour may be left null.
         */
        class HighlightTipPayload(val index: Int, val bgColor: ZColorData, val textColor: ZColorData? = null)
            : CartTipPayload()
        /**
         * Holds only a flag that defaults to false, with no index or colours.
         */
        class UnhighlightTipPayload(val skipHighlightPillIndexCheck: Boolean = false) : CartTipPayload()
        /**
         * Carries the new total as a BigDecimal, the same type as the total field, while
         * UpdateTipTotalTextPayload carries an already formatted string instead.
         */
        class UpdateTipTotalPayload(val newTotal: BigDecimal) : CartTipPayload()
        class UpdateTipTotalTextPayload(val newTotal: String) : CartTipPayload()
    }
}
