package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.views.PopularBankView
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

/**
 * One listener serves several screens. type picks the branch and fixes what target and argument
 * must be. A mismatch throws ClassCastException when clicked.
 */
class SwitchClickListener(
    val target: Any?,
    val type: Int,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The type code selects which screen's click handling runs.
        when (type) {
            0 -> {
                // Type 0: target is the holder and argument is the clicked text view.
                val viewHolder = target as SearchAutoSuggestViewHolder
                val textView = argument as ZTextView
                viewHolder.suggestionData?.let {
                    viewHolder.listener?.onTextClicked(
                        textView,
                        it,
                    )
                }
            }
            1 -> {
                // Type 1: a null target is allowed, and the click is then ignored. argument must
                // be a PaymentOption.
                val listener = target as PaymentOptionViewHolder.PaymentOptionListener?
                val paymentOption = argument as PaymentOption
                listener?.onOptionAction(paymentOption)
            }
            // Type 2 (the tokenisation opt-in tap) stands in SwitchClickListenerUnheldCases.kt.
            // Type 3 swaps the roles: target is the ButtonData and argument is the fragment. Any
            // other value, negatives included, falls through to the popular bank click.
            3 -> UpiGenericFormFragment.handleButtonTap(
                target as ButtonData,
                argument as UpiGenericFormFragment,
            )
            else -> (target as PopularBankView).onBank1Clicked(
                argument as PopularBankViewData,
            )
        }
    }
}
