/*
 * Handles wallet payment methods in three ways. It decides whether paying with a ZWallet first
 * needs a recharge screen, builds the PaymentInstrument shown for a wallet, and builds the request
 * parameters sent when paying with it. getWalletDeeplinkResult compares the payable amount against
 * wallet balance plus credits; when the wallet is short and recharge is allowed, it returns an
 * intent for a recharge screen chosen by wallet.type. The instrument stores the ZWallet as
 * defaultObject, and ZeroAmountPaymentMethodHandler casts it back before calling
 * getWalletPostParams. getmWalletType() separates postpaid, third-party and other wallets, while
 * type selects the recharge screen and the wallet_type value.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.common.PaymentParamUtils
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.WalletFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult
import payments.zomato.paymentkit.paymentszomato.utils.IntentMessage
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.wallet.rechargeCart.bottomSheet.ZWalletCartBottomSheetActivity

class WalletPaymentMethodFactory : WalletFactory {
    override fun getWalletDeeplinkResult(
        context: Context,
        paymentRequest: PaymentRequest,
        wallet: ZWallet,
    ): DeeplinkResult {
        // Postpaid wallets and wallets with the invoke flow enabled skip the balance check
        // entirely and never get a recharge intent.
        if (((wallet.getmWalletType() == "postpaid_wallet")
                || wallet.isWalletInvokeFlowEnabled)) {
            return DeeplinkResult(true)
        }


        // Shortfall equals amount minus balance minus credits. Example: amount "500", balance 200
        // and credits "100" give 200, so a recharge of 200 is offered. With a balance of 450 the
        // result is -50, and the method falls through to the final true result.
        val insufficientAmount = PaymentParamUtils.toAmount(paymentRequest.amount) -
                wallet.balance.toFloat() - PaymentParamUtils.toAmount(paymentRequest.credits)

        // Balance does not cover the payable amount: send the user to the wallet's recharge flow
        if (insufficientAmount > 0.0f && wallet.rechargeAvailable == 1) {

            // One bundle is shared by every recharge screen. The ppi branch adds more keys to this
            // same bundle before attaching it.
            val rechargeFlowDataBundle = Bundle()
            rechargeFlowDataBundle.putString(
                "recharge_method_type",
                wallet.type
            )
            rechargeFlowDataBundle.putDouble(
                "recharge_amount", insufficientAmount.toDouble()
            )
            rechargeFlowDataBundle.putSerializable("wallet", wallet)
            // This placeholder is replaced in every branch that reaches the IntentMessage. The ppi
            // branch with no appPayments returns before the placeholder is used.
            var rechargeWalletIntent = Intent()

            when (wallet.type) {
                "topup_wallet" -> {
                    rechargeWalletIntent = Intent(context, TopUpWalletActivity::class.java)
                    rechargeWalletIntent.putExtras(rechargeFlowDataBundle)
                }
                "ppi_wallet" -> {
                    // The let block yields the intent it has just assigned, so ppiRechargeIntent
                    // is null exactly when PaymentSdkState.appPayments is null. The appPayments
                    // value itself is not read inside the block.
                    val ppiRechargeIntent = PaymentSdkState.appPayments?.let {
                        rechargeWalletIntent = Intent(context, ZWalletCartBottomSheetActivity::class.java).apply {
                            putExtras(
                                rechargeFlowDataBundle.apply {
                                    // grand_total is amount minus credits, for example 500 - 100 =
                                    // 400. recharge_amount also subtracts the balance, giving 200
                                    // in the same example.
                                    putDouble(
                                        "grand_total",
                                        (PaymentParamUtils.toAmount(paymentRequest.amount) - PaymentParamUtils.toAmount(paymentRequest.credits)).toDouble()
                                    )
                                    putString(
                                        "ppi_wallet_flow_type",
                                        "ppi_wallet_payment_eligibilty_recharge_flow"
                                    )
                                    putString(
                                        "source",
                                        PaymentSdkState.source
                                    )
                                })
                        }
                        rechargeWalletIntent
                    }

                    // A null result is reported only when a tracker is set, and the method then
                    // returns without a recharge result.
                    if (ppiRechargeIntent == null) {
                        // The exception is only handed to the tracker and is never thrown.
                        val exception = Exception("PPI Wallet Recharge flow intent is null")
                        PaymentSdkState.paymentsTracker?.let {
                            PaymentTrackingDispatcher.dispatchException(
                                it,
                                exception,
                                "ppi_wallet_insufficient_balance_flow"
                            )
                        }
                        return DeeplinkResult(true)
                    }
                }
                else -> {
                    // Any wallet type other than "topup_wallet" and "ppi_wallet" opens
                    // PaymentsFragmentContainerActivity with the shared bundle plus the
                    // ExternalWalletRechargeFragment flag.
                    rechargeWalletIntent = Intent(
                        context,
                        PaymentsFragmentContainerActivity::class.java
                    )
                    rechargeFlowDataBundle.putBoolean("ExternalWalletRechargeFragment", true)
                    rechargeWalletIntent.putExtras(rechargeFlowDataBundle)
                }
            }


            val intentMessage = IntentMessage(
                rechargeWalletIntent, context.resources.getString
                    (R.string.payments_recharge_wallet)
            )
            // This is the only false result. It carries the recharge intent and is reached only
            // when the shortfall is positive and rechargeAvailable is exactly 1.
            return DeeplinkResult(false, intentMessage)
        }
        // Reached when balance plus credits cover the amount, or when rechargeAvailable is
        // anything other than 1.
        return DeeplinkResult(true)
    }

    override fun getWalletPaymentInstrument(zWallet: ZWallet): PaymentInstrument {
        // Postpaid wallets show displayText alone. Other wallets show displayText followed by
        // balance_display in brackets.
        return PaymentInstrument(
            name = if(zWallet.getmWalletType() == "postpaid_wallet")
                zWallet.displayText else zWallet.displayText +
                "(" + zWallet.balance_display + ")",
            imageUrl = zWallet.walletImage,
            paymentMethodType = run {
                // Only the "wallet" and "postpaid_wallet" kinds keep their own value. Every other
                // getmWalletType(), such as "third_party_wallet", is reported as "wallet", the
                // value that ZeroAmountPaymentMethodHandler routes to getWalletPostParams.
                when {
                    zWallet.getmWalletType() == "wallet" ||
                            zWallet.getmWalletType() == "postpaid_wallet"
                    -> return@run zWallet.getmWalletType()
                    else -> return@run "wallet"
                }
            },
            paymentMethodId = zWallet.wallet_id.toString(),
            subtitle = zWallet.subtitle,
            subtitleColor = zWallet.subtitleColor,
            description = zWallet.description,
            descriptionColor = zWallet.descriptionColor,
            status = zWallet.status.toString(),
            defaultObject = zWallet,
            paymentMethodSubtype = zWallet.type,
            displayText = zWallet.displayText,
            postParams = zWallet.postParams,
            shouldRetainPaymentMethod = zWallet.shouldRetainPaymentMethod
        )
    }

    override fun getWalletPostParams(paymentRequest: PaymentRequest, wallet: ZWallet): HashMap<String, String> {
        val postParam= HashMap<String, String>()

        // Maps the wallet kind to a method type: "postpaid_wallet" stays as it is,
        // "third_party_wallet" becomes "wallet", and every other kind uses wallet.type, for
        // instance "topup_wallet". Unlike the instrument's paymentMethodType, the fallback here is
        // wallet.type rather than "wallet".
        val type = run {
                when {
                    wallet.getmWalletType() == "postpaid_wallet"
                    -> return@run "postpaid_wallet"
                    wallet.getmWalletType() == "third_party_wallet" ->
                        return@run  "wallet"
                    else -> wallet.type
                }
            }


        // Without credits, a wallet of kind "wallet" with type "topup_wallet" is sent with
        // payment_method_type and wallet_type both set to "topup_wallet". With positive credits,
        // the payment becomes a self-wallet recharge, and the derived type moves to
        // recharge_method_type.
        if (PaymentParamUtils.toAmount(paymentRequest.credits) <= 0) {

            PaymentParamUtils.putParam("payment_method_type", type, postParam)

            PaymentParamUtils.putParam("wallet_type", wallet.type, postParam)
        } else {

            PaymentParamUtils.putParam("payment_method_type", "wallet", postParam)
            PaymentParamUtils.putParam("wallet_type", "self", postParam)
            PaymentParamUtils.putParam("recharge", "1", postParam)
            PaymentParamUtils.putParam("recharge_amount", paymentRequest.transactionAmount, postParam)
            PaymentParamUtils.putParam("recharge_method_type", type, postParam)

        }
        // From here on the keys are the same in both branches. wallet_id becomes
        // payment_method_id, as it does in the instrument.
        PaymentParamUtils.putParam("payment_method_id", wallet.wallet_id.toString(), postParam)
        PaymentParamUtils.putParam("order_type", paymentRequest.serviceType, postParam)
        PaymentParamUtils.putParam("country_id", paymentRequest.countryId, postParam)
        PaymentParamUtils.putParam("service_type", paymentRequest.serviceType, postParam)
        PaymentParamUtils.putParam("order_id", paymentRequest.orderId, postParam)
        PaymentParamUtils.putParam("amount", paymentRequest.amount, postParam)
        PaymentParamUtils.putParam("payments_hash", paymentRequest.paymentsHash, postParam)
        PaymentParamUtils.putParam("phone", paymentRequest.phone, postParam)
        PaymentParamUtils.putParam("city_id", paymentRequest.cityId, postParam)
        PaymentParamUtils.putParam("city_name", paymentRequest.cityName, postParam)
        PaymentParamUtils.putParam("address", paymentRequest.address, postParam)
        PaymentParamUtils.putParam("promo_code", paymentRequest.promoCode, postParam)
        PaymentParamUtils.putParam("res_cft", paymentRequest.resCFT, postParam)
        PaymentParamUtils.putParam("email", paymentRequest.email, postParam)
        PaymentParamUtils.putParam("gateway_info", paymentRequest.gatewayInfo, postParam)
        paymentRequest.mandateConfig?.let { PaymentParamUtils.putParam("mandate_config", it, postParam) }
        paymentRequest.mandateRegistration?.let {
            PaymentParamUtils.putParam("mandate_registration", it.toInt().toString(), postParam)
        }
        paymentRequest.shouldRetainPaymentMethod?.let {
            PaymentParamUtils.putParam("should_retain_payment_method", it.toString(), postParam)
        }

        return postParam
    }
}
