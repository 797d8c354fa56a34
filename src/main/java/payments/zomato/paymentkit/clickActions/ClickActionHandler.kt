/*
 * Routes a tapped payment-option action to its effect, choosing first by the runtime type of the
 * action data and then by the action type string. Selection actions go through finishWithResult,
 * which puts the chosen item into a result Intent under a payment-method key, passes that Intent
 * to the optional callback and finishes the Activity with RESULT_OK. Other actions either start
 * screens with startActivityForResult and fixed request codes, or open a deep link or login, or
 * fall through to resolveActionItem. Branches that need an Activity do nothing when the context is
 * not an Activity or is finishing or destroyed.
 */
package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.uikit.resolveActionItem
import com.google.gson.JsonParseException
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpiData
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils.ResultData
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.upibind.sushi.helpers.DeepLinkRouter2

/**
 * An action type that no typed branch knows does nothing; only the branch for other data types has
 * a fallback. Pass v1SelectPaymentOption to see the result Intent before the screen finishes.
 */
fun Context.performAction(
    data: ActionItemData,
    clickActionListener: ApiCallActionListener? = null,
    v1SelectPaymentOption: ((Intent) -> Unit)? = null) {
    // Each is check smart-casts actionData, so a branch reads its fields directly; null data
    // matches none of the types and goes to the last branch.
    when (val actionData = data.actionData) {
        is Subtype -> {
            val actionType = data.actionType
            val subtypeData = actionData

            when (actionType) {
                "open_netbanking_page" -> {
                    (this as? Activity)
                        ?.takeUnless { it.isFinishing or it.isDestroyed }
                        ?.let {
                            // A null or unknown subtype type is tracked as SDKInvalidBankType and
                            // falls back to NETBANKING, so the bank screen still opens; for
                            // example, type "wallet" logs the event and then opens netbanking.
                            val bankType = when (subtypeData?.type) {
                                "netbanking" -> {
                                    BankTypes.NETBANKING
                                }
                                "bank_transfer" -> {
                                    BankTypes.BANK_TRANSFER
                                }
                                else -> {
                                    PaymentTrackingHelper2.trackEventWithOptionals(
                                        "SDKInvalidBankType",
                                        subtypeData?.type
                                    )
                                    BankTypes.NETBANKING
                                }
                            }
                            val bankOptionsActivityIntent = Intent(it, BankOptionsActivity::class.java)
                            bankOptionsActivityIntent.putExtra("bank_type", bankType)

                            // Request code 3 marks this launch when its result returns to the
                            // calling Activity's onActivityResult.
                            it.startActivityForResult(
                                bankOptionsActivityIntent,
                                3
                            )
                        }
                }
                "select_generic_payment_option" -> {
                    // The subtype itself becomes the result, under the "generic_payment_method"
                    // key.
                    this.finishWithResult(ResultData(subtypeData, "generic_payment_method"), v1SelectPaymentOption)
                }
            }
        }
        is ZCard -> {
            val actionType = data.actionType
            val cardData = actionData

            when (actionType) {
                "select_card" -> {
                    val resultData = ResultData(cardData, "saved_card")
                    this.finishWithResult(resultData, v1SelectPaymentOption)
                }
                "rename_card" -> {
                    val cardId = cardData.cardId
                    val lastFourDigits = cardData.lastFourDigits
                    val cardName = cardData.cardName
                    // Only the id, last four digits and name are copied into the model for the
                    // rename screen.
                    val editCardModel = CardEditModel(cardId, lastFourDigits, cardName)
                    val gson = GsonHelper.getGson("payments_network")
                    var editCardModelString: String? = null
                    // If serialization throws JsonParseException, the trace is printed and the
                    // rename screen still opens, with a null "edit_card_request" extra.
                    try {
                        editCardModelString = gson.toJson(editCardModel, CardEditModel::class.java)
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                    }
                    (this as? Activity)
                        ?.takeUnless { it.isFinishing or it.isDestroyed }
                        ?.let {
                            val editCardIntent = Intent(it, ZomatoRenameCardActivity::class.java)
                            editCardIntent.putExtra("edit_card_request", editCardModelString)
                            // Request code 6 marks the rename result.
                            it.startActivityForResult(
                                editCardIntent,
                                6
                            )
                        }
                }
            }
        }
        is ZWallet -> {
            val actionType = data.actionType
            val walletData = actionData

            when (actionType) {
                "select_wallet" -> {
                    this.finishWithResult(ResultData(walletData, "linked_wallet"), v1SelectPaymentOption)
                }
                "add_money" -> {
                    (this as? Activity)
                        ?.takeUnless { it.isFinishing or it.isDestroyed }
                        ?.let {
                            // The first apply puts the flag and the wallet into the Intent, and
                            // the second starts it with request code 5; putSerializable compiles
                            // only because the wallet type is Serializable.
                            Intent(it, PaymentsFragmentContainerActivity::class.java)
                                .apply {
                                    val bundle = Bundle()
                                    bundle.putBoolean(
                                        "ExternalWalletRechargeFragment",
                                        true
                                    )
                                    bundle.putSerializable(
                                        "wallet",
                                        walletData
                                    )

                                    putExtras(bundle)
                                }
                                .apply {
                                    it.startActivityForResult(
                                        this,
                                        5
                                    )
                                }
                        }
                }
                "recharge_topup_wallet" -> {
                    (this as? Activity)
                        ?.takeUnless { it.isFinishing or it.isDestroyed }
                        ?.let {
                            // Same extras as add_money, but this opens TopUpWalletActivity with
                            // request code 4.
                            Intent(it, TopUpWalletActivity::class.java)
                                .apply {
                                    val bundle = Bundle()
                                    bundle.putBoolean(
                                        "ExternalWalletRechargeFragment",
                                        true
                                    )
                                    bundle.putSerializable(
                                        "wallet",
                                        walletData
                                    )

                                    putExtras(bundle)
                                }
                                .apply {
                                    it.startActivityForResult(
                                        this,
                                        4
                                    )
                                }
                        }
                }
            }
        }
        is ZBank -> {
            val actionType = data.actionType
            val bankData = actionData

            when (actionType) {
                "select_netbanking" -> {
                    // Maps the bank's type to the payment method key of the result
                    val paymentMethodType = when (bankData?.type) {
                        "netbanking" -> "saved_bank"
                        "bank_transfer" -> "bank_transfer"
                        else -> ""
                    }
                    // For example, a "bank_transfer" bank is returned under the "bank_transfer"
                    // key, while a null or unrecognised type gets the fallback key from the
                    // mapping above.
                    this.finishWithResult(ResultData(bankData, paymentMethodType), v1SelectPaymentOption)
                }
            }
        }
        is ZUpi -> {
            val actionType = data.actionType
            val upiData = actionData

            when (actionType) {
                "select_upi_option" -> {
                    // The result keys of all selection branches differ, so the key alone tells
                    // which kind of method was chosen.
                    val resultData = ResultData(upiData, "upi_data")
                    this.finishWithResult(resultData, v1SelectPaymentOption)
                }
            }
        }
        is ZUPICollect -> {
            val actionType = data.actionType
            val upiCollectModel = actionData

            when (actionType) {
                "select_upi_collect" -> {
                    // A UPI collect selection is returned whole under "upi_collect".
                    val resultData = ResultData(upiCollectModel, "upi_collect")
                    this.finishWithResult(resultData, v1SelectPaymentOption)
                }
            }
        }
        is ZPayOnDelivery -> {
            val actionType = data.actionType
            val payLaterData = actionData

            when (actionType) {
                "select_pay_later" -> {
                    // A pay-on-delivery selection is returned under "saved_pay_on_delivery".
                    this.finishWithResult(ResultData(payLaterData, "saved_pay_on_delivery"), v1SelectPaymentOption)
                }
            }
        }

        is ZomatoNativeUpi -> {
            val actionType = data.actionType
            val nativeUpiData = actionData

            when (actionType) {
                "select_native_upi" -> {
                    // A native UPI selection is returned under "native_upi_data".
                    this.finishWithResult(ResultData(nativeUpiData, "native_upi_data"), v1SelectPaymentOption)
                }
            }
        }

        is ZUpiData -> {
            val actionType = data.actionType
            val bankData = actionData

            when (actionType) {
                "native_upi_add_bank" -> {
                    (this as? Activity)
                        ?.takeUnless { it.isFinishing or it.isDestroyed }
                        ?.let {
                            // Nothing happens when the ZUpiData has no deeplink; otherwise
                            // DeepLinkRouter2 gets the Activity, the link and true.
                            bankData.deeplink?.let { deeplink ->
                                DeepLinkRouter2.handleDeepLink(it, deeplink, true)
                            }
                        }
                }
            }
        }

        else -> {
            // Data of any other type, including null, is dispatched here by action type alone.
            val actionType = data.actionType

            when (actionType) {
                "open_credit_line_page" -> {
                    (this as? Activity)
                        ?.takeUnless { it.isFinishing or it.isDestroyed }
                        ?.let {
                            val creditLineIntent = Intent(it, CreditLineWalletSignUpActivity::class.java)
                            // Request code 8 marks the credit-line sign-up result.
                            it.startActivityForResult(
                                creditLineIntent,
                                8
                            )
                        }
                }

                "auth" -> {
                    (this as? Activity)
                        ?.takeUnless { it.isFinishing or it.isDestroyed }
                        ?.let {
                            // Login opens only when PaymentSdkState.appPayments is set; otherwise
                            // auth does nothing.
                            if (PaymentSdkState.appPayments != null) {
                                AppNavigator.openLogin(true, it, "", null)
                            }
                        }
                }

                else -> {
                    if (PaymentSdkState.appPayments != null) {
                        // Any other action type goes to resolveActionItem, again only when
                        // appPayments is set; unlike the branches above, this path needs no live
                        // Activity.
                        resolveActionItem(this, data, clickActionListener)
                    }
                }
            }
        }
    }
}

/**
 * The callback runs before setResult and finish, so it sees the Intent already holding the
 * selection and may add extras before the result is set.
 */
fun Context.finishWithResult(
    data: ResultData,
    v1SelectPaymentOption: ((Intent) -> Unit)?) {
    (this as? Activity)
        ?.takeUnless { it.isFinishing or it.isDestroyed }
        ?.let {
            val resultIntent = Intent()
            // The key is the payment-method string and the value is the selected item; for
            // example, a card picked by select_card lands under "saved_card".
            resultIntent.putExtra(data.paymentMethod, data.paymentMethodData)

            v1SelectPaymentOption?.invoke(resultIntent)

            it.setResult(Activity.RESULT_OK, resultIntent)
            // setResult comes before finish so that the caller receives RESULT_OK with this
            // Intent.
            it.finish()
        }
}
