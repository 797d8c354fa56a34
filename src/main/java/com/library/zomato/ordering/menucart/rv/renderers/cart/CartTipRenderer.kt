/*
 * Renders the cart's rider tip section and keeps it in step with tip changes. bindView fills the
 * titles, total, tip pills, reset control, saved-tip checkbox and pill highlight from CartTipData.
 * It stores that data on the holder so that later steps and rebinds can read it. Pills come from
 * the first non-empty source among tipButtons, pillTexts and tipAmounts, and each is wired to a
 * TipPillClickHandler. rebindView walks a payload list and changes only the total, the total text
 * or the highlight, without rebuilding the pills.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.cancelorder.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.menucart.rv.viewholders.ClickHandler
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.TipPillClickHandler
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.math.BigDecimal

class CartTipRenderer(
    private val tipListener: CartTipViewHolder.CartTipListener?
) : ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartTipData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as CartTipData
        val tipHolder = holder as CartTipViewHolder?
        super.bindView(item, tipHolder)
        tipHolder?.let {
            // Stored first because the subtitle and highlight steps below read holder.tipData, and
            // rebindView later edits the total on this same object.
            it.tipData = item
            it.titleView.bindTextDataWithDefaults(ZTextData.create(45, item.title, colorRes = R.color.sushi_grey_900))
            // Reads holder.tipData rather than item; after the assignment above, both refer to the
            // same object.
            it.subtitle1View.bindTextDataWithDefaults(ZTextData.create(22, it.tipData?.subtitle, colorRes = R.color.sushi_grey_600))
            it.subtitle2View.bindTextDataWithDefaults(ZTextData.create(12, item.subtitle2, colorRes = R.color.sushi_grey_500))
            it.bindTotal(item)
            it.tipOptionsView.setIsIncrementTipLogicEnabled(item.shouldAllowIncrement)
            // Only one pill source is used: tipButtons beats pillTexts, which beats tipAmounts. If
            // all three are null or empty, the pills and their listener are left as they were.
            if (!item.tipButtons.isNullOrEmpty()) {
                val pills: List<ZTipPillViewData> = item.tipButtons
                for (pill in pills) {
                    // The cart-level currency is written into each supplied pill, which changes
                    // the data objects themselves.
                    pill.currency = item.currency
                }
                it.tipOptionsView.setPills(pills, it.getSelectedTipIndex())
                it.tipOptionsView.setCartRiderTipOptionViewListener(TipPillClickHandler(it, false, item))
            } else if (!item.pillTexts.isNullOrEmpty()) {
                val pillTexts: List<String> = item.pillTexts
                // Text-only pills get no amount, and viewindex is the pill's position in the list.
                it.tipOptionsView.setPills(pillTexts.mapIndexed { index, text ->
                    ZTipPillViewData(
                        false, null, null,
                        text = text,
                        viewindex = index,
                        currency = item.currency)
                }, it.getSelectedTipIndex())
                // Pills built from pillTexts pass true as the second TipPillClickHandler argument;
                // the other two sources pass false.
                it.tipOptionsView.setCartRiderTipOptionViewListener(TipPillClickHandler(it, true, item))
            } else if (!item.tipAmounts.isNullOrEmpty()) {
                val tipAmounts: List<Int> = item.tipAmounts
                // Each pill text is charBeforeTipItem, then the amount, then charAfterTipItem,
                // with the amount formatted with currency only when tipPillShowsCurrency is set.
                // For example, amounts [20, 30] with "+" before, nothing after and currency off
                // give "+20" and "+30" at indices 0 and 1, with amounts 20.0 and 30.0.
                it.tipOptionsView.setPills(tipAmounts.mapIndexed { index, amount ->
                    ZTipPillViewData(
                        false, null, null,
                        text = "${
                            item.charBeforeTipItem}${
                            if (item.tipPillShowsCurrency)
                                OrderUtils.formatCountWithLabel(amount, item.currency, item.currencySuffix)
                            else amount.toString()}${
                            item.charAfterTipItem}",
                        amount = amount.toDouble(),
                        viewindex = index,
                        currency = item.currency)
                }, it.getSelectedTipIndex())
                it.tipOptionsView.setCartRiderTipOptionViewListener(TipPillClickHandler(it, false, item))
            }
            // The reset button and its container get separate handlers, each with its own fixed
            // value.
            it.resetButton.setOnClickListener(DispatchingClickListener(it, 29))
            it.resetButtonContainer.setOnClickListener(ClickHandler(it, 7))
            // Kotlin's <= on BigDecimal uses compareTo, so 0 and 0.00 both hide the container with
            // GONE, and a total of 10 shows it.
            it.resetButtonContainer.visibility =
                if (item.total <= BigDecimal.ZERO) View.GONE else View.VISIBLE
            it.bindSavedCheckBox(item)

            // When a highlighted pill exists, its index and colors are read from tipData.
            // Otherwise any highlight is cleared with true as the argument, the same flag an
            // UnhighlightTipPayload can carry.
            if (it.hasHighlightedPill()) {
                it.highlightTipPill(
                    index = (it.tipData?.highlightPillIndex)!!,
                    bgColor = it.tipData?.highlightPillBgColor,
                    textColor = it.tipData?.highlightPillTextColor
                )
            } else {
                it.clearHighlightedPill(true)
            }
        }
    }

    /**
     * Inflates cart_tip_v2 and hands the optional tipListener to every holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_tip_v2, parent, false)
        return CartTipViewHolder(view, tipListener)
    }

    /**
     * Payload path for partial updates; none of bindView's full setup is repeated here.
     */
    override fun rebindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val item = data as CartTipData
        val tipHolder = holder as CartTipViewHolder?
        super.rebindView(item, tipHolder, payloads)
        tipHolder?.let {
            // Payloads are applied in list order, so a later payload of the same kind overrides an
            // earlier one.
            for (payload in payloads) {
                when (payload) {
                    is CartTipData.CartTipPayload.UpdateTipTotalPayload -> {
                        // The new total is written into the stored tipData before rebinding, so
                        // the holder's data and the shown total stay in step. Nothing happens if
                        // tipData was never set.
                        it.tipData?.let { tipData ->
                            tipData.total = payload.newTotal
                            it.bindTotal(tipData)
                        }
                    }
                    is CartTipData.CartTipPayload.UpdateTipTotalTextPayload -> {
                        // A null, empty or whitespace-only text hides the total and the reset
                        // container with INVISIBLE, which keeps their space. bindView uses GONE
                        // for the container instead.
                        if (payload.newTotal.isNullOrBlank().not()) {
                            it.totalView.text = payload.newTotal
                            it.totalView.visibility = View.VISIBLE
                            it.resetButtonContainer.visibility = View.VISIBLE
                        } else {
                            it.totalView.visibility = View.INVISIBLE
                            it.resetButtonContainer.visibility = View.INVISIBLE
                        }
                    }
                    is CartTipData.CartTipPayload.HighlightTipPayload -> {
                        // The index and colors come straight from the payload rather than from
                        // tipData.
                        it.highlightTipPill(index = payload.index,
                            bgColor = payload.bgColor,
                            textColor = payload.textColor)
                    }
                    is CartTipData.CartTipPayload.UnhighlightTipPayload -> {
                        it.clearHighlightedPill(payload.skipHighlightPillIndexCheck)
                    }
                }
            }
        }
    }

}
