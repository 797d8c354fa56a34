/*
 * Binds the cart's rider-tip section: view references for the titles, tip option pills, a running
 * total with a reset button, and an optional save-tip checkbox. The bound CartTipData is held in
 * tipData and also stores highlight state. highlightTipPill, hasHighlightedPill and
 * clearHighlightedPill agree through its highlightPillIndex field, where null, -1 and
 * Int.MIN_VALUE all mean no pill. bindTotal formats the total and then calls bindSavedCheckBox,
 * and TipPillClickHandler calls it after changing the total. User actions are reported through the
 * CartTipListener passed in, which may be null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsCheckedChangeListener
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1.SaveTipCheckBox
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimationHelper
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.formatDecimal
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillView
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import java.math.BigDecimal

class CartTipViewHolder(
    itemView: View,
    val listener: CartTipListener?
) : RecyclerView.ViewHolder(itemView), ActionListener {

    init {
        DuplicateViewAnimationHelper
    }

    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var subtitle1View: ZTextView = itemView.findViewById(com.application.zomato.R.id.subtitle1)
    var subtitle2View: ZTextView = itemView.findViewById(com.application.zomato.R.id.subtitle2)
    var totalView: ZTextView = itemView.findViewById(com.application.zomato.R.id.total)
    var tipOptionsView: CartRiderTipOptionView = itemView.findViewById(com.application.zomato.R.id.cart_tip_options_view)
    var resetButton: SushiButton = itemView.findViewById(com.application.zomato.R.id.reset_button)
    var resetButtonContainer: FrameLayout = itemView.findViewById(com.application.zomato.R.id.reset_button_container)
    var checkBox: ZCheckBox = itemView.findViewById(R.id.checkbox)
    var saveTipTitleView: ZTextView = itemView.findViewById(com.application.zomato.R.id.shouldApplyAlwaysTitle)
    var checkBoxListener = CreditsCheckedChangeListener(this, 2)


    var tipData: CartTipData? = null

    /**
     * Returns the index of the pill matching the current tip, or -1. When increments are allowed,
     * or no data is bound, -1 is returned at once. A custom tip maps to the first button with a
     * text field. Otherwise it is the first button whose amount equals the total as a double, then
     * the first tipAmounts entry equal to the total truncated to an int. For example, a total of
     * 30.00 with buttons 10, 20 and 30 gives 2, and a total of 25 matches none and gives -1.
     */
    fun getSelectedTipIndex() : Int {
        return when {
            (tipData?.shouldAllowIncrement != false) -> -1

            (tipData?.isCustomTipSelected == true) -> {
                tipData?.tipButtons?.firstOrNull {
                    it.textfield != null
                }.let { tipData?.tipButtons?.indexOf(it) } ?: -1
            }

            tipData?.tipButtons?.isNotEmpty() == true -> {
                tipData?.tipButtons?.firstOrNull {
                    it.amount == tipData?.total?.toDouble()
                }.let { tipData?.tipButtons?.indexOf(it) } ?: -1
            }

            tipData?.tipAmounts?.isNotEmpty() == true -> {
                tipData?.tipAmounts?.firstOrNull { tipAmount ->
                    tipData?.let { _ ->
                        tipData?.total?.let { total ->
                            tipAmount == total.toInt()
                        }
                    } ?: false
                }.let { tipData?.tipAmounts?.indexOf(it) } ?: -1
            }

            else -> -1
        }
    }


    /**
     * Records the index and colours in tipData before styling, so the highlight is kept in the
     * data and can be found or cleared later. An index outside the pill container yields no child,
     * and then only the data is updated. A null colour leaves that part of the pill's styling
     * unchanged.
     */
    fun highlightTipPill(index: Int, bgColor: ZColorData?, textColor: ZColorData?) {
        tipData?.highlightPillIndex = index
        tipData?.highlightPillBgColor = bgColor
        tipData?.highlightPillTextColor = textColor
        val pill = tipOptionsView.tipPillsContainer.getChildAt(index) as? TipPillView
        pill?.let {
            if (bgColor != null) {
                pill.applyBackgroundColors(bgColor.colorData, bgColor.colorData)
            }
            if (textColor != null) {
                pill.setTipTextColor(textColor.getColor(pill.context))
            }
        }
    }

    /**
     * Null, -1 and Int.MIN_VALUE all count as no highlighted pill; Int.MIN_VALUE is the value
     * clearHighlightedPill writes.
     */
    fun hasHighlightedPill(): Boolean {
        return tipData?.highlightPillIndex != null &&
                tipData?.highlightPillIndex != -1 &&
                tipData?.highlightPillIndex != Int.MIN_VALUE
    }

    fun bindSavedCheckBox(data: CartTipData) {
        val tip: SaveTipCheckBox? = data.savedCheckBox

        // always hide checkbox when total is 0
        // we don't wanna check the checkbox while tip is not there.
        if (tip != null && data.total > BigDecimal.ZERO) {
            checkBox.visibility = View.VISIBLE
            saveTipTitleView.visibility = View.VISIBLE
            saveTipTitleView.text = tip.title?.text
            with(checkBox) {
                // The listener is detached while isChecked is set, so binding does not fire it as
                // if the user had toggled the box, and then it is reattached.
                setOnCheckedChangeListener(null)
                isChecked = tip.isChecked == true
                setOnCheckedChangeListener(checkBoxListener)
            }
        } else {
            checkBox.visibility = View.GONE
            saveTipTitleView.visibility = View.GONE
        }
    }

    fun bindTotal(data: CartTipData) {

        // When totalText is set it takes priority over formatting. The reset button follows the
        // total view's visibility, and the method returns early, so the checkbox is not rebound on
        // this path.
        data.totalText?.let {
            totalView.bindTextDataWithDefaults(it)
            resetButtonContainer.visibility = totalView.visibility
            return
        }

        val b = data.total

        // Without the double flag the total is truncated to an int, so 20.75 is shown as a count
        // of 20 with the currency label.
        val amount =  if (!data.tipTotalTextInDouble) {
            OrderUtils.formatCountWithLabel(
                b.toInt(),
                data.currency,
                data.currencySuffix
            )
        } else {
            // With no formatter the BigDecimal is shown as is, with the currency as prefix or
            // suffix; 20.50 with a prefix currency C gives C20.50.
            if (data.tipTotalFormatter == null) {
                val currency = data.currency ?: ""
                if (data.currencySuffix) b.toString() + currency else currency + b.toString()
            } else {
                var currency = data.currency
                val formattedTotal = formatDecimal(b, data.tipTotalFormatter!!)
                // a missing or blank currency is shown as no currency
                if (currency == null || currency.trim { it <= ' ' }.length < 1) {
                    currency = ""
                }
                if (data.currencySuffix) formattedTotal + currency else currency + formattedTotal
            }
        }

        // A zero or negative total hides the amount and the reset button with INVISIBLE rather
        // than GONE, which keeps their space so the layout does not shift.
        if (b > BigDecimal.ZERO) {
            totalView.text = amount
            totalView.visibility = View.VISIBLE

            resetButtonContainer.visibility = View.VISIBLE
        } else {
            totalView.visibility = View.INVISIBLE
            resetButtonContainer.visibility = View.INVISIBLE
        }

        bindSavedCheckBox(data)
    }

    /*
        It can clear already highlighted Pill no matter what of its data.
        force == true will clear the highlighted pill
     */

    fun clearHighlightedPill(force: Boolean) {
        // With force false nothing happens unless a pill is highlighted. The index is replaced by
        // Int.MIN_VALUE before the old pill is restyled to its default look.
        if (force || hasHighlightedPill()) {
            val highlightedIndex = tipData?.highlightPillIndex
            tipData?.highlightPillIndex = Int.MIN_VALUE
            val pill = tipOptionsView.tipPillsContainer.getChildAt(highlightedIndex!!) as? TipPillView
            pill?.applyDefaultStyle()
        }
    }

    override fun onShow() {}

    /**
     * Hiding the section closes the keyboard for the tip options view.
     */
    override fun onHide() {
        KeyboardPaddingHelper.hideKeyboard(itemView.context, tipOptionsView)
    }

    interface CartTipListener {
        fun onTipAmountSelected(
            totalAmount: BigDecimal,
            tipPopup: TipPopup?,
            isTip: Boolean,
            isCheckSelected: Boolean?,
            mostTippedAmount: Double?,
            hasBottomContainer: Boolean?,
            animationData: DuplicateViewAnimatorData?
        )

        fun onTipOptionsChanged(
            isCheckBoxChecked: Boolean,
            isSaveInListActive: Boolean,
            title: String?,
            amount: Double?,
            isRemoveTip : Boolean?,
            mostTippedAmount: Double?
        )

        fun onResetTip()

        fun setCustomTipVisibility(visible: Boolean)
        fun onTipPillClicked(
            title: String,
            containerIndex: Int,
            animatorData: DuplicateViewAnimatorData?
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
