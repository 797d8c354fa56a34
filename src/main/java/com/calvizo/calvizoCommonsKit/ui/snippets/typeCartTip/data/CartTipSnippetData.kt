/*
 * Carries what the cart tip snippet shows, plus the mutable state that pill taps and partial
 * updates change. The renderer builds the pills from one of tipButtons, pillTexts or tipAmounts.
 * The nested Update classes are the payloads its rebindView handles.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data

import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1

/**
 * total starts as NaN and is written by TipOptionListener and by TotalUpdate. highlightPillIndex
 * defaults to Int.MIN_VALUE. charBeforeTipItem defaults to "+ ", which is put before each amount
 * pill's label.
 */
class CartTipSnippetData(
    val title: TextData?,
    val subtitle: TextData?,
    val subtitle2: TextData?,
    val tipAmounts: List<Int>?,
    val pillTexts: List<String>? = null,
    var total: Double = Double.NaN,
    val backgroundImage: String? = null,
    val currency: String,
    val currencySuffix: Boolean,
    val cartTipPopupData: CartTipPopupData?,
    val savedCheckBox: TipsSnippetDataType1.SaveTipCheckBox? = null,
    var highlightPillIndex: Int = Int.MIN_VALUE,
    var highlightPillBgColor: ZColorData? = null,
    var highlightPillTextColor: ZColorData? = null,
    val parentNetworkData: Any? = null,
    val charBeforeTipItem: String? = "+ ",
    val charAfterTipItem: String? = "",
    val tipPillShowsCurrency: Boolean = true,
    val tipTotalTextInDouble: Boolean = false,
    var totalText: TextData? = null,
    val disableRipple: Boolean = false,
    val tipTotalFormatter: Double? = null,
    val rightViewsPaddingEnd: Int = -1,
    override val id: String? = null,
    val shouldAllowIncrement: Boolean = false,
    val tipButtons: List<ZTipPillViewData>? = null,
    var isCustomTipSelected: Boolean = false,
) : BaseSnippetData(), UniversalRvData, Identifiable {

    // Payloads for partial rebinds of the tip snippet
    sealed class Update {
        /**
         * Carries the pill index and colours for the holder's highlightPill, and the text colour
         * may be null.
         */
        class HighlightUpdate(
            val pillIndex: Int,
            val bgColor: ZColorData,
            val textColor: ZColorData? = null,
        ) : Update()

        /**
         * The enabled flag goes straight to the holder's clearHighlight.
         */
        class EnabledUpdate(
            val enabled: Boolean = false,
        ) : Update()

        /**
         * The renderer copies amount into the stored data's total before redrawing it.
         */
        class TotalUpdate(
            val amount: Double,
        ) : Update()

        /**
         * A blank newTotal hides the total and the reset control; otherwise the text is shown as
         * the total.
         */
        class TextUpdate(
            val newTotal: String,
        ) : Update()
    }
}
