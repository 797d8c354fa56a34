/*
 * Receives callbacks from the tip option view for one bound snippet and turns them into keyboard
 * handling, total changes and calls on the holder's listener. In pill-text mode a tap only
 * forwards the pill's text and index. Otherwise the tap rewrites the total on the data object
 * shared with the holder, redraws it and reports the new total.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView as CartRiderTipSnippetOptionView
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class TipOptionListener(
    private val pillTextMode: Boolean,
    private val holder: CartTipViewHolder,
    private val data: CartTipSnippetData,
) : CartRiderTipSnippetOptionView.CartRiderTipOptionViewListener {

    /**
     * When focus is gained the soft keyboard is shown for the view. When focus is lost, focus is
     * cleared and the keyboard is hidden using the item view's context.
     */
    override fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            view.requestFocus()
            KeyboardPaddingHelper.showKeyboard(view)
        } else {
            view.clearFocus()
            KeyboardPaddingHelper.hideKeyboard(holder.itemView.context, view)
        }
    }

    override fun onTipPillSelected(pill: ZTipPillViewData?, isCustom: Boolean) {
        pill ?: return
        if (pillTextMode) {
            holder.listener?.onTipPillClick(pill.text.orEmpty(), pill.viewindex)
        } else {
            pill.amount?.let {
                val amount = it.toDouble()
                // In increment mode every tap adds to the running total
                if (data.shouldAllowIncrement) {
                    data.total = data.total + amount
                } else if (isCustom) {
                    // A custom pill sets the total to NaN, the same value an unset total starts
                    // with.
                    data.total = Double.NaN
                } else {
                    // Otherwise the pill replaces the total: a total of 30 and a 10 pill give 10.
                    data.total = amount
                }
            }
            holder.updateTotal(data)
            // The last argument tells the listener whether the tapped pill has a text field.
            holder.listener?.onTipsClick(data.total, data, pill.viewindex, pill.textfield != null)
        }
    }

    override fun onCustomTipTapped(flag1: Boolean, flag2: Boolean) {
        holder.listener?.onCustomTipTapped(flag1, flag2)
    }
}
