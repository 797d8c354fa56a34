/*
 * Holds the views of the cart tip snippet and keeps its display state in the externally set
 * cartData. getSelectedTipIndex works out which pill matches the current tip. highlightPill,
 * hasHighlightPill and clearHighlight store highlight state in cartData and restyle pills to match
 * it. updateTotal renders the total and then the "always apply" checkbox, whose toggles are
 * written back to cartData.savedCheckBox through the kind-0 CartTipCheckedListener. onHide
 * dismisses the keyboard.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView as CartRiderTipSnippetOptionView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.utils.TipFormatUtils
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.lib.molecules.TipPillView

class CartTipViewHolder(itemView: View, val listener: CartTipInteractionListener?) : RecyclerView.ViewHolder(itemView), ActionListener {

    /**
     * Shared mutable state: the highlight methods and the checkbox listener write into this
     * object. While it is null, the highlight writes do nothing and getSelectedTipIndex returns
     * -1.
     */
    var cartData: CartTipSnippetData? = null

    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var subtitle1View: ZTextView = itemView.findViewById(com.application.zomato.R.id.subtitle1)
    var subtitle2View: ZTextView = itemView.findViewById(com.application.zomato.R.id.subtitle2)
    var totalView: ZTextView = itemView.findViewById(com.application.zomato.R.id.total)
    var tipOptionsView: CartRiderTipSnippetOptionView = itemView.findViewById(com.application.zomato.R.id.cart_tip_options_view)
    var resetButton: SushiButton = itemView.findViewById(com.application.zomato.R.id.reset_button)
    var resetButtonContainer: FrameLayout = itemView.findViewById(com.application.zomato.R.id.reset_button_container)
    var checkBox: ZCheckBox = itemView.findViewById(R.id.checkbox)
    var alwaysTitleView: ZTextView = itemView.findViewById(com.application.zomato.R.id.shouldApplyAlwaysTitle)
    /**
     * Kind 0 makes toggles set cartData.savedCheckBox.isChecked.
     */
    var checkedChangeListener = CartTipCheckedListener(this@CartTipViewHolder, 0)
    /**
     * Returns -1 unless shouldAllowIncrement is exactly false, so a null cartData also gives -1. A
     * custom tip picks the first button with a textfield. Otherwise it takes the button whose
     * amount equals total, and failing that the tipAmounts entry equal to total truncated to Int;
     * for example, tipAmounts [10, 20, 30] with total 20.7 gives 20 and index 1. When nothing
     * matches, the search is for null, which finds no entry unless the list holds null.
     */
    fun getSelectedTipIndex(): Int {
        return if (cartData?.shouldAllowIncrement == false) {
            if (cartData?.isCustomTipSelected == true) {
                val tipPillViewData = cartData?.tipButtons?.firstOrNull { it.textfield != null }
                cartData?.tipButtons?.indexOfFirst {
                    it == tipPillViewData
                } ?: -1
            } else if (!cartData?.tipButtons.isNullOrEmpty()) {
                val tipPillViewData = cartData?.tipButtons?.firstOrNull { it.amount == cartData?.total }
                cartData?.tipButtons?.indexOfFirst {
                    it == tipPillViewData
                } ?: -1
            } else if (!cartData?.tipAmounts.isNullOrEmpty()) {
                val tipAmount = cartData?.tipAmounts?.firstOrNull { it == cartData?.total?.toInt() }
                cartData?.tipAmounts?.indexOfFirst {
                    it == tipAmount
                } ?: -1
            } else {
                -1
            }
        } else {
            -1
        }
    }

    /**
     * The index and colors are saved in cartData before styling so that hasHighlightPill and
     * clearHighlight see them later. A null color leaves that attribute as it was, and an index
     * with no TipPillView child only records the data.
     */
    fun highlightPill(index: Int, bgColor: ZColorData?, textColor: ZColorData?) {
        cartData?.highlightPillIndex = index
        this.cartData?.highlightPillBgColor = bgColor
        this.cartData?.highlightPillTextColor = textColor
        (tipOptionsView.getChildAt(index) as? TipPillView)?.let { view ->
            bgColor?.let { view.applyBackgroundColors(it.colorData, it.colorData) }
            textColor?.let { view.setTipTextColor(it.getColor(view.context)) }
        }
    }

    /**
     * Both -1 and Int.MIN_VALUE mean no highlight; clearHighlight writes Int.MIN_VALUE.
     */
    fun hasHighlightPill(): Boolean {
        return cartData?.highlightPillIndex != null && cartData?.highlightPillIndex != -1 && cartData?.highlightPillIndex != Int.MIN_VALUE
    }

    fun updateCheckBox(cartData: CartTipSnippetData) {
        // Double.MIN_VALUE is the smallest positive double, so the box shows only for a positive
        // total; zero hides it.
        if (cartData.savedCheckBox != null && cartData.total > Double.MIN_VALUE) {
            checkBox.visibility = View.VISIBLE
            alwaysTitleView.visibility = View.VISIBLE
            alwaysTitleView.text = cartData.savedCheckBox?.title.toString()
            // The listener is detached while the box is set from data, so that setting it does not
            // fire the write-back.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = cartData.savedCheckBox?.isChecked == true
            checkBox.setOnCheckedChangeListener(checkedChangeListener)
        } else {
            checkBox.visibility = View.GONE
            alwaysTitleView.visibility = View.GONE
        }
    }

    /**
     * A provided totalText wins and returns early, which skips the visibility rules below and
     * updateCheckBox. Otherwise the text comes from the whole amount when tipTotalTextInDouble is
     * false (total 25.9 gives 25), from the exact double when there is no formatter, or from the
     * formatter.
     */
    fun updateTotal(cartData: CartTipSnippetData) {
        val totalText = cartData.totalText
        val total = cartData.total
        val tipTotalFormatter = cartData.tipTotalFormatter
        val totalTextParsed: String
        if (totalText == null) {
            totalTextParsed = if (!cartData.tipTotalTextInDouble) {
                TipFormatUtils.formatWholeAmount(total.toInt(), cartData.currency, cartData.currencySuffix)
            } else if (tipTotalFormatter == null) {
                TipFormatUtils.formatAmount(total, cartData.currency, cartData.currencySuffix)
            } else {
                TipFormatUtils.formatWithTotalFormatter(tipTotalFormatter, cartData.currency, cartData.currencySuffix)
            }
        } else {
            totalView.setTextDataWithDefaults(totalText)
            // The reset button follows whatever visibility the text binder gave totalView.
            resetButtonContainer.visibility = totalView.visibility
            return
        }
        if (total > Double.MIN_VALUE) {
            totalView.text = totalTextParsed
            totalView.visibility = View.VISIBLE
            resetButtonContainer.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the row's layout space when there is no tip.
            totalView.visibility = View.INVISIBLE
            resetButtonContainer.visibility = View.INVISIBLE
        }
        updateCheckBox(cartData)
    }

    /**
     * forceClear skips the check. The old index is read before being reset to Int.MIN_VALUE, and
     * when no TipPillView sits at that index, nothing is restyled.
     */
    fun clearHighlight(forceClear: Boolean = false) {
        if (forceClear || hasHighlightPill()) {
            val selectedTipIndex: Int = cartData?.highlightPillIndex ?: Int.MIN_VALUE
            cartData?.highlightPillIndex = Int.MIN_VALUE
            (tipOptionsView.optionsContainer.getChildAt(selectedTipIndex) as? TipPillView)?.applyDefaultStyle()
        }
    }

    override fun onShow() {}

    override fun onHide() {
        // Hides the soft keyboard, passing tipOptionsView as the view, when the row leaves the
        // screen.
        KeyboardPaddingHelper.hideKeyboard(itemView.context, tipOptionsView)
    }

    interface CartTipInteractionListener {
        fun onCustomTipTapped(scrollToCustomInput: Boolean, fromInfoTap: Boolean)

        fun onResetClick(data: CartTipSnippetData)

        fun onTipPillClick(type: String?, position: Int)

        fun onTipsClick(amount: Double, data: CartTipSnippetData, pillPosition: Int, isTinySelected: Boolean)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
