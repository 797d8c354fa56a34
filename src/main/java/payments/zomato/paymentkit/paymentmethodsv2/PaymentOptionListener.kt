/*
 * Turns taps and long presses on payment option rows into view-model actions or popup menus. A
 * plain tap only matters for a card whose extra data carries a tokenisation action: the card is
 * stored on the activity and a verification screen is started for a result, which
 * PaymentOptionsActivity.onActivityResult handles. A long press picks its behaviour by option
 * type. Each handled menu choice ends in viewModel.onOptionAction, with a second argument of true
 * for the recharge, edit and rename items.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.application.zomato.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentMethodConstants
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.wallets.ZWallet

class PaymentOptionListener(private val activity: PaymentOptionsActivity) : PaymentOptionViewHolder.PaymentOptionListener {

    override fun onItemClick(v: View, paymentOption: PaymentOption) {
        //Handling just for verification failed cards
        val card = paymentOption.optionObject as? ZCard
        if (card != null && paymentOption.extraData?.tokenisationInfoData?.action != null) {
            // Set before launching so that the result path can put this card's id into the
            // PaymentRequest and the tracking events. That path is request code 10 into
            // handlePaymentResponse, then request 11.
            activity.selectedCard = card
            val source = PaymentOptionsActivity.pageTrackingName(activity.page)
            // Request code 10 here must match the branch in
            // PaymentOptionsActivity.onActivityResult that reads the make_payment_response extra.
            activity.startActivityForResult(
                PaymentsFragmentContainerActivity.createIntent(
                    activity,
                    card,
                    source,
                    PaymentOptionsActivity.pageTrackingName(activity.page)
                ), 10
            )

            PaymentTrackingHelper2.trackEventWithOptionals(
                "SDKVerifyNowTapped",
                card.cardId.toString(),
                PaymentOptionsActivity.pageTrackingName(activity.page)
            )
        }
    }

    /**
     * Passes the option to the view model unchanged, with no second flag.
     */
    override fun onOptionAction(paymentOption: PaymentOption) {
        activity.viewModel.onOptionAction(paymentOption)
    }

    override fun onItemLongClick(v: View, paymentOption: PaymentOption) {
        // An option whose action is "select" is handed over directly, before any type-specific
        // popup is considered.
        if (paymentOption.action == "select") {
            activity.viewModel.onOptionAction(paymentOption)
            return
        }

        when (paymentOption.optionType) {
            PaymentOptionType.PAYMENT_METHOD_OBJECT -> {
                activity.viewModel.onOptionAction(paymentOption)
            }

            PaymentOptionType.CARD -> {
                // Whatever items the card menu offers, a click on any of them makes the same
                // onOptionAction call and reports the click as handled.
                val popup = PopupMenu(v.context, v, Gravity.END)
                popup.inflate(R.menu.renamedaccount_page_card_option)
                val card = paymentOption.optionObject as ZCard
                popup.setOnMenuItemClickListener {
                    activity.viewModel.onOptionAction(paymentOption)
                    true
                }
                popup.show()
            }

            PaymentOptionType.WALLET -> {
                val wallet: ZWallet = paymentOption.optionObject as ZWallet
                // Wallets of type "self" get no menu; the long press acts on them directly.
                if (wallet.type == "self") {
                    activity.viewModel.onOptionAction(paymentOption)
                    return
                }
                val popup = PopupMenu(v.context, v, Gravity.END)
                popup.inflate(R.menu.renamedaccount_page_wallet_options)
                //hide this if recharge is not allowed
                if (wallet.rechargeAvailable == 0) {
                    // A rechargeAvailable of 0 removes the recharge entry; any other value keeps
                    // it.
                    popup.menu.removeItem(R.id.renamedaction_recharge_wallet)
                }

                //if friend, show relevant text
                val item = popup.menu.findItem(R.id.renamedaction_remove_wallet)
                // The literal comes first, so a null wallet type compares false. The item is
                // checked because findItem returns null when the menu has no such entry.
                if ("postpaid_wallet" == wallet.getmWalletType() && item != null) {
                    item.title = activity.application.getString(R.string.renamedorder_remove_account)
                }
                //hide this for paytm linked
                if (PaymentMethodConstants.PAYTM_POSTPAID_WALLETS_LIST.contains(wallet.type)) {
                    // This runs after the title change, so a wallet type found in this constant
                    // list loses the remove entry even if it was just retitled.
                    popup.menu.removeItem(R.id.renamedaction_remove_wallet)
                }
                // When a cancellation sheet title exists, the autopay entry is kept and given that
                // title. Otherwise the elvis branch removes the entry.
                wallet.cancellationBottomSheetData?.actionSheetTitleData?.let {
                    popup.menu.findItem(R.id.renamedaction_autopay).title = it
                } ?: run {
                    popup.menu.removeItem(R.id.renamedaction_autopay)
                }
                // Remove maps to onOptionAction(paymentOption) and recharge maps to the same call
                // with true. Any other item, including autopay, returns false and is not handled
                // here.
                popup.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.renamedaction_remove_wallet -> {
                            activity.viewModel.onOptionAction(paymentOption)
                            true
                        }
                        R.id.renamedaction_recharge_wallet -> {
                            activity.viewModel.onOptionAction(paymentOption, true)
                            true
                        }
                        else -> false
                    }
                }
                popup.show()
            }

            PaymentOptionType.BANK -> {
                // Bank and bank-transfer rows share the companion's showOptionsMenu.
                PaymentOptionsActivity.showOptionsMenu(v, activity, paymentOption)
            }

            PaymentOptionType.UPI_COLLECT -> {
                val popup = PopupMenu(v.context, v, Gravity.END)
                popup.inflate(R.menu.renamedupi_vpa_option)
                // Remove calls onOptionAction plainly and edit passes true, the same pattern as
                // the wallet and bank menus.
                popup.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.renamedaction_remove_vpa -> {
                            activity.viewModel.onOptionAction(paymentOption)
                            true
                        }
                        R.id.renamedaction_edit_vpa -> {
                            activity.viewModel.onOptionAction(paymentOption, true)
                            true
                        }
                        else -> false
                    }
                }
                popup.show()
            }

            PaymentOptionType.BANK_TRANSFER -> {
                PaymentOptionsActivity.showOptionsMenu(v, activity, paymentOption)
            }

            else -> {
            }
        }
    }
}
