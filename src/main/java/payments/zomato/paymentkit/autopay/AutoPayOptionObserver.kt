/*
 * Applies a view-model LiveData value to the bottom-sheet fragment, with kind choosing how the
 * untyped value is read. Kind 0 treats it as the adapter's item list. Any other kind treats it as
 * a PaymentAction whose SELECT carries a PaymentOption. The option's underlying object is then
 * matched by class to a result type key and handed, with the object, to the fragment's
 * returnResult.
 */
package payments.zomato.paymentkit.autopay

import android.view.View

import androidx.lifecycle.Observer

import java.io.Serializable

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentListItem
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class AutoPayOptionObserver(
    val fragment: AutoPayBottomSheetFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(input: Any?) {
        when (kind) {
            0 -> {
                // The list is made visible before submitting, so even a null list, which
                // submitList accepts, leaves the RecyclerView shown.
                fragment.recyclerView.visibility = View.VISIBLE
                fragment.adapter?.submitList(input as List<PaymentListItem>?)
            }
            else -> {
                // A null action, or a payload that is not a PaymentOption, returns early without
                // touching the fragment.
                val paymentOption =
                    (input as PaymentAction?)?.payload as? PaymentOption ?: return
                when (input?.actions) {
                    Actions.SELECT -> {
                        // A null optionObject, or one matching none of the classes below, yields
                        // no result, because the when has no else branch. Checks run in order and
                        // the first matching class wins.
                        paymentOption.optionObject?.let {
                            when (it) {
                                is Subtype -> fragment.returnResult(
                                    it as Serializable,
                                    "generic_payment_method"
                                )
                                is ZUPICollect -> fragment.returnResult(
                                    it as Serializable,
                                    "upi_collect"
                                )
                                is ZWallet -> fragment.returnResult(
                                    it as Serializable,
                                    "linked_wallet"
                                )
                                is ZCard -> fragment.returnResult(
                                    it as Serializable,
                                    "saved_card"
                                )
                                is ZUpi -> fragment.returnResult(
                                    it as Serializable,
                                    "upi_data"
                                )
                                is ZBank -> {
                                    // A ZBank object is split by option type: BANK gives
                                    // "saved_bank", BANK_TRANSFER gives "bank_transfer", and any
                                    // other type falls to the else branch.
                                    val type =
                                        when (paymentOption.optionType) {
                                            PaymentOptionType.BANK -> "saved_bank"
                                            PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                            else -> ""
                                        }
                                    // Each branch casts to Serializable, which throws if the
                                    // matched object does not implement it.
                                    fragment.returnResult(it as Serializable, type)
                                }
                                is ZPayOnDelivery -> fragment.returnResult(
                                    it as Serializable,
                                    "saved_pay_on_delivery"
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
