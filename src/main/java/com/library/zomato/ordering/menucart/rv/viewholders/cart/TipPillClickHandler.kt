/*
 * Handles input from the tip option view for one bound CartTipViewHolder. Focus changes show or
 * hide the keyboard, and save-tip toggles are forwarded to the holder's listener. Pill selections
 * update the shared CartTipData total and notify the listener. Pill selection first prepares the
 * pill's animation data when there is any; for amount-input pills it only reports the click and
 * leaves the total alone.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.graphics.Point
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import java.math.BigDecimal

class TipPillClickHandler(val holder: CartTipViewHolder, val isAmountInput : Boolean,  val tipData: CartTipData) : CartRiderTipOptionView.TipOptionListener {
    override fun onTipOptionFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardPaddingHelper.showKeyboard(view)
        } else {
            KeyboardPaddingHelper.hideKeyboard(holder.itemView.context, view)
        }
    }

    override fun onTipPillSelected(data: ZTipPillViewData?, resetTotal: Boolean) {

        data ?: return
        if (data.tipsAnimation != null) {
            val animationParentReference = holder.itemView as? ConstraintLayout
            var tipPillParentViewReference: LinearLayout? = null

            if (holder.tipOptionsView.childCount > 0) {
                tipPillParentViewReference =
                    holder.tipOptionsView.getChildAt(0) as? LinearLayout?
            }

            val tipPillView =
                if ((tipPillParentViewReference?.childCount ?: 0) > data.viewindex) {
                    tipPillParentViewReference?.getChildAt(
                        data.viewindex
                    )
                } else {
                    null
                }

            val pillImageView = tipPillView?.findViewById<ZRoundedImageView>(R.id.ztip_tag_view_image)
            // The start x is the sum of the nested views' x offsets, each relative to its parent:
            // for example 16 + 0 + 120 + 8 = 144. The y value uses only the options view.
            val startPointX = holder.tipOptionsView.x +
                    (tipPillParentViewReference?.x ?: 0f) +
                    (tipPillView?.x ?: 0f) +
                    (pillImageView?.x ?: 0f)
            data.tipsAnimation?.container = animationParentReference
            data.tipsAnimation?.animatedView = pillImageView
            data.tipsAnimation?.startPoint =
                Point(startPointX.toInt(), holder.tipOptionsView.y.toInt())
        }
        if (isAmountInput) {
            holder.listener?.onTipPillClicked(data.text ?: "", data.viewindex, data.tipsAnimation)
            return
        }

        data.amount?.let { amount ->
            tipData.apply {
                // In incremental mode the amount is added to the current total, so 20 plus a 10
                // pill gives 30. Otherwise resetTotal sets the total to zero, and if it is false
                // the pill's amount replaces the total. Converting through toString keeps the
                // decimal as written, so 0.1 becomes exactly 0.1.
                if (shouldAllowIncrement) {
                    total = total.add(BigDecimal(amount.toString()))
                } else if (resetTotal) {
                    total = BigDecimal.ZERO
                } else
                    total = BigDecimal(amount.toString())
            }
        }

        // Rebinding before notifying means the displayed total already shows the new value when
        // the listener runs.
        holder.bindTotal(tipData)

        holder.listener?.onTipAmountSelected(
            tipData.total,
            tipData.tipPopup,
            data.textfield != null,
            tipData.savedCheckBox?.isChecked,
            data.mostTippedAmount,
            data.bottomContainer!=null,
            data.tipsAnimation
        )
    }

    override fun onSaveTipChanged(isCheckBoxChecked: Boolean, isSaveInListActive: Boolean, title: String?, amount: Double?) {
        // The saved checkbox state is read from the holder's current data and passed as
        // isRemoveTip, with no most-tipped amount.
        holder.listener?.onTipOptionsChanged(isCheckBoxChecked, isSaveInListActive, title, amount, holder.tipData?.savedCheckBox?.isChecked, null)
    }

}
