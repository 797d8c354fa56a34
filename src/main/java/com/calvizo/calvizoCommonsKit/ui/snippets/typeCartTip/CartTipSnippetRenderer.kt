/*
 * Binds a CartTipSnippetData to a CartTipViewHolder in a recycler list and later applies partial
 * updates to it. A full bind stores the data on the holder and fills the three text rows. It then
 * builds the tip pills from one of three sources and attaches a TipOptionListener built from the
 * same data object, so pill taps change that object's total. rebindView reads payloads from
 * CartTipSnippetData.Update and changes only the total, its text, the highlight or the enabled
 * state, using the data stored on the holder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.utils.formatTipAmount
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/**
 * The one listener passed in here is handed to every holder this renderer creates.
 */
class CartTipSnippetRenderer(
    private val listener: CartTipViewHolder.CartTipInteractionListener
) : ScalableViewRenderer<CartTipSnippetData, CartTipViewHolder>(CartTipSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartTipViewHolder {
        return CartTipViewHolder(
            AppUtils.inflateLayout(parent, "parent", R.layout.qd_cart_tip_snippet, parent, false),
            listener
        )
    }

    override fun bindView(
        data: CartTipSnippetData,
        holder: CartTipViewHolder?
    ) {
        super.bindView(data, holder)

        // With a null holder the bind stops after the base class call, and nothing below runs.
        holder ?: return

        // This is stored first because the subtitle line, the highlight step and later partial
        // rebinds read the data back through cartData.
        holder.cartData = data
        bindTextDataWithDefaults(holder.titleView, ZTextData.Companion.create(
            55,
            data.title,
            colorRes = R.color.sushi_grey_900
        ))
        bindTextDataWithDefaults(holder.subtitle1View, ZTextData.Companion.create(
            22,
            holder.cartData?.subtitle,
            colorRes = R.color.sushi_grey_600
        ))
        bindTextDataWithDefaults(holder.subtitle2View, ZTextData.Companion.create(
            12,
            data.subtitle2,
            colorRes = R.color.sushi_grey_500
        ))

        holder.updateTotal(data)

        holder.tipOptionsView.setIsIncrementTipLogicEnabled(data.shouldAllowIncrement)
        // The pill sources are tried in order, and only the first non-empty one is used: prebuilt
        // tipButtons, then plain pillTexts, then numeric tipAmounts. When all three are null or
        // empty, the tip view is not set up in this bind.
        if (!data.tipButtons.isNullOrEmpty()) {
            holder.tipOptionsView.setupTipView(
                items = data.tipButtons.apply {
                    // Each prebuilt button gets the snippet currency in place before it is handed
                    // to the view.
                    this?.forEach { it.currency = data.currency }
                },
                selectedPosition = holder.getSelectedTipIndex(),
            )
            holder.tipOptionsView.setCartRiderTipOptionViewListener(TipOptionListener(false, holder, data))
        } else if (!data.pillTexts.isNullOrEmpty()) {
            holder.tipOptionsView.setupTipView(
                items = data.pillTexts.mapIndexed { index, s ->
                    ZTipPillViewData(
                        false,
                        null,
                        null,
                        text = s,
                        viewindex = index,
                        currency = data.currency,
                    )
                },
                selectedPosition = holder.getSelectedTipIndex(),
            )
            // Only this branch builds the listener in pill-text mode, so taps report the pill text
            // and index instead of changing the total.
            holder.tipOptionsView.setCartRiderTipOptionViewListener(TipOptionListener(true, holder, data))
        } else if (!data.tipAmounts.isNullOrEmpty()) {
            // Example: an amount of 20, with tipPillShowsCurrency false and the default affixes,
            // gives the label "+ 20". The raw amount is also kept on the pill so that a tap can
            // add it or set it.
            holder.tipOptionsView.setupTipView(
                items = data.tipAmounts.mapIndexed { index, amount ->
                    ZTipPillViewData(
                        false,
                        null,
                        null,
                        text = data.charBeforeTipItem + (if (data.tipPillShowsCurrency) {
                            formatTipAmount(amount, data.currency, data.currencySuffix)
                        } else {
                            amount.toString()
                        }) + data.charAfterTipItem,
                        amount = amount.toDouble(),
                        viewindex = index,
                        currency = data.currency,
                    )
                },
                selectedPosition = holder.getSelectedTipIndex(),
            )
            holder.tipOptionsView.setCartRiderTipOptionViewListener(TipOptionListener(false, holder, data))
        }

        holder.resetButton.setOnClickListener(ViewClickDispatcher(data, 11, holder))
        // The container is the reset button's larger touch area: a tap on it is a reset tap.
        holder.resetButtonContainer.setOnClickListener { holder.resetButton.performClick() }

        // Double.MIN_VALUE is the smallest positive double. So a total of 0, a negative total or
        // the NaN default hides the reset control, because every comparison with NaN is false. Any
        // positive tip shows it.
        holder.resetButtonContainer.visibility = if (data.total > Double.MIN_VALUE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.updateCheckBox(data)

        // cartData was set at the top of this method, so the non-null assertion below holds.
        // Without a highlight, clearHighlight is called with true, the same flag an EnabledUpdate
        // can carry.
        if (holder.hasHighlightPill()) {
            holder.highlightPill(
                index = holder.cartData!!.highlightPillIndex,
                bgColor = holder.cartData?.highlightPillBgColor,
                textColor = holder.cartData?.highlightPillTextColor,
            )
        } else {
            holder.clearHighlight(true)
        }
    }

    override fun rebindView(
        data: CartTipSnippetData,
        holder: CartTipViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Payloads are applied in the order given, and each kind changes only its own part of the
        // view.
        payloads.forEach {
            when (it) {
                is CartTipSnippetData.Update.TotalUpdate -> {
                    holder?.apply {
                        // A total update is dropped when no full bind has stored data yet.
                        // Otherwise it overwrites the stored total and redraws it from that
                        // object.
                        cartData?.let { cart ->
                            cart.total = it.amount
                            updateTotal(cart)
                        }
                    }
                }

                is CartTipSnippetData.Update.TextUpdate -> {
                    holder?.apply {
                        // A blank text hides the total and the reset container with INVISIBLE,
                        // which keeps their space, unlike the GONE used in a full bind.
                        if (!it.newTotal.isBlank()) {
                            totalView.setText(it.newTotal)
                            totalView.setVisibility(View.VISIBLE)
                            resetButtonContainer.setVisibility(View.VISIBLE)
                        } else {
                            totalView.setVisibility(View.INVISIBLE)
                            resetButtonContainer.setVisibility(View.INVISIBLE)
                        }
                    }
                }

                is CartTipSnippetData.Update.HighlightUpdate -> {
                    holder?.highlightPill(it.pillIndex, it.bgColor, it.textColor)
                }

                is CartTipSnippetData.Update.EnabledUpdate -> {
                    // The flag goes straight to clearHighlight, the same call a full bind makes
                    // with true when no pill is highlighted.
                    holder?.clearHighlight(it.enabled)
                }
            }
        }
    }
}
