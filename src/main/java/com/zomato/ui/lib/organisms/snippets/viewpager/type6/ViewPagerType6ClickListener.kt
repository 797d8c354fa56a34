/*
 * Routes one View.OnClickListener class to many unrelated screens: the integer actionType fixed at
 * construction decides which type source is cast to and what runs on click. Handlers either pass
 * the click to an interaction or callback held by source, or close the surrounding screen.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment
import payments.zomato.upibind.upiui.customAlertPopup.CustomAlertViewHolder
import payments.zomato.wallet.rechargeCart.view.ZWalletCartActivity
import payments.zomato.wallet.userdetails.view.ZWalletUserDetailsActivity

/**
 * Shared click listener; [actionType] selects which handler runs for [source].
 */
class ViewPagerType6ClickListener(
    val source: Any,
    val actionType: Int
) : View.OnClickListener {
    /**
     * The cast runs on every click, so source must match the type that actionType selects; a
     * mismatch throws ClassCastException when clicked, not when the listener is built.
     */
    override fun onClick(v: View?) {
        // Any value not matched below, including values outside 0 to 11, falls to the last branch
        // and is handled as ZWalletUserDetailsActivity.
        when(actionType) {
            // Types 1, 2, 4, 7 and 8 stand in ViewPagerType6ClickListenerUnheldCases.kt (nothing builds the listener for them).
            // Both arguments are null when the view has no current data.
            0 -> {
                (source as ViewPagerSnippetType6View).interaction?.onViewPagerSnippetType6BottomContainerButtonClicked(
                    actionItemData = source.currentData?.bottomContainer?.button?.clickAction,
                    data = source.currentData,
                )
            }
            // Passes the snippet's own data on; nothing happens when interaction is null.
            3 -> {
                (source as PaymentSnippetType1View).interaction?.onPaymentSnippetType1ContainerClicked(
                    data = source.data
                )
            }
            // Goes back through the host activity; with no activity attached the click does
            // nothing.
            5 -> {
                val fragment = source as PaymentOptionsFragment
                fragment.activity?.onBackPressed()
            }
            // The dismissal event is tracked before the host activity finishes.
            6 -> {
                val fragment = source as NoneEligibleFragment
                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SDKPromoPageBottomSheetDismissed",
                )
                fragment.activity?.finish()
            }
            // Forwards the right button's click action only when the button, its data and the
            // action are all present.
            9 -> {
                val imageTextFragment = source as ImageTextFragment
                imageTextFragment.rightButton?.currentData?.clickAction?.let {
                    imageTextFragment.listener?.onActionItemClick(it)
                }
            }
            10 -> {
                source as CustomAlertViewHolder
                source.callback?.onAction()
            }
            // This branch and the fallback both just finish the activity.
            11 -> {
                (source as ZWalletCartActivity).finish()
            }
            else -> {
                (source as ZWalletUserDetailsActivity).finish()
            }
        }
    }

}
