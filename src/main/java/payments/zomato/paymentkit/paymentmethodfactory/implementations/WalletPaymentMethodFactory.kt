package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.google.android.play.core.appupdate.d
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

/**
 * Maps a ZWallet to request fields and an instrument, and sends the user to a recharge screen when
 * the balance falls short.
 */
class WalletPaymentMethodFactory : WalletFactory {
    override fun getWalletDeeplinkResult(
        context: Context,
        paymentRequest: PaymentRequest,
        wallet: ZWallet,
    ): DeeplinkResult {
        // Postpaid wallets and wallets with the invoke flow skip the balance check entirely.
        if (((wallet.mWalletType == "postpaid_wallet")
                || wallet.isWalletInvokeFlowEnabled)) {
            return DeeplinkResult(true)
        }


        // Shortfall = amount - balance - credits, computed as Float. If d.n0 gives 500 for amount
        // and 100 for credits and the balance is 200, the shortfall is 200. Zero or negative means
        // the balance covers the order.
        val insufficientAmount = d.n0(paymentRequest.amount) -
                wallet.balance.toFloat() - d.n0(paymentRequest.credits)

        // Balance does not cover the payable amount: send the user to the wallet's recharge flow
        if (insufficientAmount > 0.0f && wallet.rechargeAvailable == 1) {

            // These extras are shared by every recharge screen. recharge_amount is the shortfall,
            // not the order amount.
            val rechargeFlowDataBundle = Bundle()
            rechargeFlowDataBundle.putString(
                "recharge_method_type",
                wallet.type
            )
            rechargeFlowDataBundle.putDouble(
                "recharge_amount", insufficientAmount.toDouble()
            )
            rechargeFlowDataBundle.putSerializable("wallet", wallet)
            var rechargeWalletIntent = Intent()

            // wallet.type picks the recharge screen. Any type other than topup_wallet and
            // ppi_wallet goes to PaymentsFragmentContainerActivity.
            when (wallet.type) {
                "topup_wallet" -> {
                    rechargeWalletIntent = Intent(context, TopUpWalletActivity::class.java)
                    rechargeWalletIntent.putExtras(rechargeFlowDataBundle)
                }
                "ppi_wallet" -> {
                    // Runs only when PaymentSdkState.appPayments is non-null. The apply adds keys
                    // to the same bundle before it is attached.
                    val ppiRechargeIntent = PaymentSdkState.appPayments?.let {
                        rechargeWalletIntent = Intent(context, ZWalletCartBottomSheetActivity::class.java).apply {
                            putExtras(
                                rechargeFlowDataBundle.apply {
                                    // grand_total leaves out the wallet balance. In the example
                                    // above it is 400, while recharge_amount is 200.
                                    putDouble(
                                        "grand_total",
                                        (d.n0(paymentRequest.amount) - d.n0(paymentRequest.credits)).toDouble()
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

                    // A null result is reported only when a tracker is set, and the method still
                    // goes on to return a recharge result.
                    if (ppiRechargeIntent == null) {
                        val exception = Exception("PPI Wallet Recharge flow intent is null")
                        PaymentSdkState.paymentsTracker?.let {
                            PaymentTrackingDispatcher.dispatchException(
                                it,
                                exception,
                                "ppi_wallet_insufficient_balance_flow"
                            )
                        }
                    }
                }
                else -> {
                    rechargeWalletIntent = Intent(
                        context,
                        PaymentsFragmentContainerActivity::class.java
                    )
                    // Set only in this branch, so the other screens get the bundle without this
                    // key.
                    rechargeFlowDataBundle.putBoolean("ExternalWalletRechargeFragment", true)
                    rechargeWalletIntent.putExtras(rechargeFlowDataBundle)
                }
            }


            val intentMessage = IntentMessage(
                rechargeWalletIntent, context.resources.getString
                    (R.string.payments_recharge_wallet)
            )
            // Returns false with the intent and label only when a recharge is needed. Every other
            // path returns true.
            return DeeplinkResult(false, intentMessage)
        }
        return DeeplinkResult(true)
    }

    override fun getWalletPaymentInstrument(zWallet: ZWallet): PaymentInstrument {
        // Postpaid wallets show displayText alone. Other wallets pass displayText, brackets and
        // balance_display to amazonpay.silentpay.a.r.
        return PaymentInstrument(
            name = if(zWallet.mWalletType == "postpaid_wallet")
                zWallet.displayText else amazonpay.silentpay.a.r(zWallet.displayText,
                "(", zWallet.balance_display, ")"),
            imageUrl = zWallet.walletImage,
            paymentMethodType = run {
                // Only "wallet" and "postpaid_wallet" survive as paymentMethodType. Every other
                // mWalletType, third_party_wallet included, becomes "wallet".
                when {
                    zWallet.mWalletType == "wallet" ||
                            zWallet.mWalletType == "postpaid_wallet"
                    -> return@run zWallet.mWalletType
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

        // postpaid_wallet is kept and third_party_wallet is sent as "wallet". All other wallets
        // use wallet.type.
        val type = run {
                when {
                    wallet.mWalletType == "postpaid_wallet"
                    -> return@run "postpaid_wallet"
                    wallet.mWalletType == "third_party_wallet" ->
                        return@run  "wallet"
                    else -> wallet.type
                }
            }


        // Without credits, the wallet pays directly under its own wallet_type. With credits, it
        // becomes a self-wallet recharge of transactionAmount whose recharge_method_type is the
        // mapped type.
        if (d.n0(paymentRequest.credits) <= 0) {

            d.j("payment_method_type", type, postParam)

            d.j("wallet_type", wallet.type, postParam)
        } else {

            d.j("payment_method_type", "wallet", postParam)
            d.j("wallet_type", "self", postParam)
            d.j("recharge", "1", postParam)
            d.j("recharge_amount", paymentRequest.transactionAmount, postParam)
            d.j("recharge_method_type", type, postParam)

        }
        d.j("payment_method_id", wallet.wallet_id.toString(), postParam)
        d.j("order_type", paymentRequest.serviceType, postParam)
        d.j("country_id", paymentRequest.countryId, postParam)
        d.j("service_type", paymentRequest.serviceType, postParam)
        d.j("order_id", paymentRequest.orderId, postParam)
        d.j("amount", paymentRequest.amount, postParam)
        d.j("payments_hash", paymentRequest.paymentsHash, postParam)
        d.j("phone", paymentRequest.phone, postParam)
        d.j("city_id", paymentRequest.cityId, postParam)
        d.j("city_name", paymentRequest.cityName, postParam)
        d.j("address", paymentRequest.address, postParam)
        d.j("promo_code", paymentRequest.promoCode, postParam)
        d.j("res_cft", paymentRequest.resCFT, postParam)
        d.j("email", paymentRequest.email, postParam)
        d.j("gateway_info", paymentRequest.gatewayInfo, postParam)
        // Optional fields are added only when non-null.
        paymentRequest.mandateConfig?.let { d.j("mandate_config", it, postParam) }
        paymentRequest.mandateRegistration?.let {
            d.j("mandate_registration", it.toInt().toString(), postParam)
        }
        paymentRequest.shouldRetainPaymentMethod?.let {
            d.j("should_retain_payment_method", it.toString(), postParam)
        }

        return postParam
    }
}
