// Kinds 13 and 18 of AddressViewObserver. No screen builds the observer with these kinds:
// PaymentOptionsActivity observes its action events with an inline lambda, and
// BankTransferVerificationFrag observes its expiry text with its own observer. Kind 13 needs
// PaymentKitConfig.ppiWalletConfig and kind 18 the fragment's private viewModel and its timerData,
// which the source does not have, so these cases stay outside the build. AddressViewObserver does
// not call these functions; the lines stand here as they stood in its when (kind 13 between 12 and
// 14, kind 18 between 17 and 19). Only DeeplinkHelper.handleDeeplink was pointed at
// DeepLinkRouter2.handleDeepLink, the same call (activity, url, rooted) in the same package.
// Kinds 8 and 10 stand here for the same reason: no screen builds the observer with them (the redeem
// sheet and the transactions page observe with their own observers), and their targets,
// EditionRedeemBottomSheet and EditionTransactionsFragment, wait on view models the source does not
// have. Their lines are as they stood in the when (kind 8 between 7 and 9, kind 10 between 9 and 11).
package com.zomato.edition.address.views

import com.library.zomato.ordering.utils.AppUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.helpers.EditionPageType
import com.zomato.library.editiontsp.redeem.EditionRedeemBottomSheet
import com.zomato.library.editiontsp.transactions.EditionTransactionsFragment
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.common.PaymentKitConfig
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.activity.WalletActivity
import payments.zomato.upibind.sushi.helpers.DeepLinkRouter2
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.dashboard.view.ZWalletDashboardActivity

internal fun AddressViewObserver.onUnheldPaymentOptionsAction(value: Any?) {
    val paymentOptionsActivity = target as PaymentOptionsActivity
    (value as PaymentAction?)?.let { actionData ->
        val paymentOption = actionData.payload as? PaymentOption

        // paymentOption is null whenever the payload is not a PaymentOption. Branches
        // that need it check for that or use their own casts.
        when (actionData.actions) {

            // Click actions
            Actions.ADD_VPA -> {
                // The payload must be a ZUPICollect, or this cast throws. The section
                // title is used only if the same payload is also a PaymentOption;
                // otherwise it is an empty string.
                paymentOptionsActivity.finishWithUpiCollect(
                    paymentOption?.sectionTitle ?: "",
                    actionData.payload as ZUPICollect
                )
            }
            Actions.ADD_BANK_ZOMATO_UPI -> {
                // Nothing happens when the option carries no UPI deeplink.
                val deeplink = (actionData.payload as? PaymentOption)?.extraData?.upiData?.deeplink
                deeplink?.let {
                    DeepLinkRouter2.handleDeepLink(
                        paymentOptionsActivity, deeplink, true
                    )
                }
            }
            Actions.LINK_WALLET -> {
                // This empty intent is the default. It is replaced by the screen
                // chosen for the payload type below.
                var linkWalletIntent = Intent()
                val bundle = Bundle()
                // An expandable wallet option opens wallet linking, with its name,
                // type, category, request and section title passed as extras.
                if (actionData.payload is ExpandablePaymentOption) {
                    linkWalletIntent = Intent(
                        paymentOptionsActivity,
                        LinkWalletActivity::class.java
                    )
                    (actionData.payload as? ExpandablePaymentOption)?.let { walletOption ->
                        bundle.putString(
                            "WALLET_NAME",
                            walletOption.title
                        )
                        bundle.putString(
                            "wallet_type",
                            walletOption.type
                        )
                        bundle.putString(
                            "PAYMENT_CATEGORY",
                            walletOption.paymentCategory
                        )
                        bundle.putSerializable(
                            "payment_method_request",
                            paymentOptionsActivity.paymentMethodRequest
                        )
                        bundle.putSerializable(
                            "payment_method_request",
                            paymentOptionsActivity.paymentMethodRequest
                        )
                        bundle.putString(
                            "WALLET_PHONE_NO",
                            actionData.label
                        )
                        bundle.putString(
                            "section_title",
                            walletOption.sectionTitle
                        )

                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKPaymentOptionsOpenWalletLinking",
                            walletOption.type
                        )
                    }
                } else if (actionData.payload is PaymentOption) {

                    // A plain PaymentOption opens the wallet dashboard only when
                    // ppiWalletConfig is set. Otherwise the failure is logged and
                    // onChanged returns here without launching anything.
                    if (PaymentKitConfig.ppiWalletConfig != null) {
                        linkWalletIntent = ZWalletDashboardActivity.newIntent(
                            paymentOptionsActivity,
                            ZWalletAPIData()
                        )
                        bundle.putString(
                            "source",
                            PaymentOptionsActivity.pageTrackingName(
                                paymentOptionsActivity.page,
                            )
                        )
                        linkWalletIntent.putExtras(bundle)
                    } else {
                        // This exception is only logged, never thrown. It is logged
                        // only when a tracker is configured; with no tracker, the
                        // return is silent.
                        val e = Exception("PPI Wallet Onboarding flow intent is null")
                        val tracker = PaymentSdkState.paymentsTracker

                        if (tracker != null) {
                            PaymentTrackingDispatcher.dispatchException(
                                tracker,
                                e,
                                "manage_payments_screen"
                            )
                        }
                        return
                    }
                }

                linkWalletIntent.putExtras(bundle)
                // Request code 2 is what the activity's result handler sees for this
                // launch.
                paymentOptionsActivity.startActivityForResult(
                    linkWalletIntent,
                    2
                )
            }

            // Select actions
            Actions.SELECT -> {
                // This intent is filled and returned only by the branches that finish
                // with a result. Card, wallet, bank and UPI-collect options are handed
                // to the activity's own select methods instead.
                val intent = Intent()

                // Selection acts only on the SELECT page. On other pages, or without a
                // PaymentOption, it does nothing.
                if (paymentOptionsActivity.page == PaymentOptionsPageType.SELECT && paymentOption != null) {

                    val optionObject = paymentOption.optionObject
                    val sectionTitle = paymentOption.sectionTitle
                    // An optionObject of any type not listed here is ignored.
                    when (optionObject) {
                        is Subtype -> {

                            intent.putExtra(
                                "generic_payment_method",
                                optionObject
                            )
                            // The selection is tracked before finishWithResult closes
                            // the screen.
                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKPaymentOptionsSelected",
                                optionObject.id.toString(), optionObject.type, sectionTitle
                            )

                            paymentOptionsActivity.finishWithResult(intent)
                        }

                        is ZUPICollect -> {
                            paymentOptionsActivity.finishWithUpiCollect(
                                paymentOption.sectionTitle,
                                optionObject
                            )
                        }

                        is ZWallet -> {

                            paymentOptionsActivity.finishWithWallet(
                                optionObject,
                                paymentOption.sectionTitle
                            )
                        }

                        is ZCard -> {
                            paymentOptionsActivity.finishWithCard(
                                paymentOption.sectionTitle,
                                optionObject
                            )
                        }

                        is ZUpi -> {
                            intent.putExtra(
                                "upi_data",
                                optionObject
                            )

                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKPaymentOptionsSelected",
                                optionObject.upiId.toString(),
                                "upi",
                                sectionTitle
                            )

                            paymentOptionsActivity.finishWithResult(intent)
                        }

                        is ZomatoNativeUpi -> {
                            intent.putExtra(
                                "native_upi_data",
                                optionObject
                            )

                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKPaymentOptionsSelected",
                                optionObject.bank_account_id.toString(),
                                "native_upi",
                                sectionTitle
                            )

                            paymentOptionsActivity.finishWithResult(intent)
                        }

                        is ZBank -> {
                            // type stays an empty string for option types other than
                            // BANK and BANK_TRANSFER.
                            var type = ""

                            when (paymentOption.optionType) {
                                PaymentOptionType.BANK -> type =
                                    "saved_bank"

                                PaymentOptionType.BANK_TRANSFER -> type =
                                    "bank_transfer"

                                else -> {}
                            }

                            paymentOptionsActivity.finishWithBank(
                                optionObject,
                                type,
                                paymentOption.sectionTitle
                            )
                        }

                        is ZPayOnDelivery -> {
                            intent.putExtra(
                                "saved_pay_on_delivery",
                                optionObject
                            )

                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKPaymentOptionsSelected",
                                optionObject.id.toString(),
                                "pay_on_delivery",
                                sectionTitle
                            )

                            paymentOptionsActivity.finishWithResult(intent)
                        }

                    }
                }
            }
            Actions.ADD_CARD -> {
                if (paymentOption != null) {
                    // Adding a card requires the optionObject to be a Subtype; any
                    // other type makes this cast throw.
                    val subtype = paymentOption.optionObject as Subtype
                    val intent =
                        Intent(paymentOptionsActivity, ZomatoAddCardActivity::class.java)
                    intent.putExtra("subtype", subtype)
                    intent.putExtra("section_title", paymentOption.sectionTitle)
                    // On the MANAGE page the card screen is told it was opened from
                    // the accounts page.
                    if (paymentOptionsActivity.page == PaymentOptionsPageType.MANAGE) {
                        intent.putExtra(
                            "source", "accounts_page"
                        )
                        intent.putExtra(
                            "payment_settings_page",
                            "1"
                        )
                    }
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKPaymentOptionsOpenCardAddition",
                        data1 = PaymentOptionsActivity.pageTrackingName(paymentOptionsActivity.page)
                    )
                    // Request code 7 identifies the card addition result.
                    paymentOptionsActivity.startActivityForResult(intent, 7)
                }
            }

            // Navigation actions
            Actions.SHOW_BANKS -> {
                val intent = Intent(paymentOptionsActivity, BankOptionsActivity::class.java)

                if (paymentOption != null) {
                    // A PaymentOption with no optionObject ends onChanged here, so the
                    // bank screen is not opened.
                    val optionObject = paymentOption.optionObject ?: return

                    val subtype = optionObject as? Subtype
                    // A missing or unrecognised subtype type is tracked as
                    // SDKInvalidBankType and then treated as NETBANKING. For example,
                    // a type of "upi" still opens bank selection as NETBANKING.
                    val type: BankTypes = if (subtype?.type == "netbanking") {
                        BankTypes.NETBANKING
                    } else if (subtype?.type == "bank_transfer") {
                        BankTypes.BANK_TRANSFER
                    } else {
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKInvalidBankType",
                            subtype?.type
                        )
                        BankTypes.NETBANKING
                    }

                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKPaymentOptionsOpenBankSelection",
                        subtype?.type
                    )
                    intent.putExtra("bank_type", type)
                    // Request code 3 identifies the bank selection result. The intent
                    // is launched only when a PaymentOption was supplied.
                    paymentOptionsActivity.startActivityForResult(intent, 3)
                }
            }
            Actions.SHOW_CREDITS_LEDGER -> {
                val intent = Intent(paymentOptionsActivity, WalletActivity::class.java)
                intent.putExtra("city_id", paymentOptionsActivity.paymentMethodRequest.cityId)
                PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsOpenTransactionLedger")
                paymentOptionsActivity.startActivity(intent)
            }
            Actions.CREDIT_LINE_CREATE_WALLET -> {
                val intent = Intent(
                    paymentOptionsActivity,
                    CreditLineWalletSignUpActivity::class.java
                )
                PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsCreditLineLinking")
                // Request code 8 identifies the credit line sign-up result.
                paymentOptionsActivity.startActivityForResult(
                    intent,
                    8
                )
            }
            else -> {}
        }
    }
}

internal fun AddressViewObserver.onUnheldBankTransferTimer(value: Any?) {
    val fragment = target as BankTransferVerificationFrag
    fragment.expiryView.let {
        // A null text is shown as an empty string.
        it.setText(
            value as SpannableString? ?: "",
            TextView.BufferType.SPANNABLE
        )
        val countDown = fragment.fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress)
        // The bar's max is the total time and its progress is the time left. For
        // example, a total of 300 with 120 left gives a bar 40% full.
        countDown.max = fragment.viewModel.timerData.getTotalTime()
        val timeLeft = fragment.fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress)
        timeLeft.progress = fragment.viewModel.timerData.getTimeLeft()
    }
}

internal fun AddressViewObserver.onUnheldRedeemSheetClose(value: Any?) {
                val redeemBottomSheet = target as EditionRedeemBottomSheet
                (value as Boolean?)?.let { isNeedToClose ->
                    if (isNeedToClose) {
                        // The sheet closes only for true, and only while it is attached and its
                        // activity is neither finishing nor destroyed. Otherwise the emission is
                        // dropped.
                        if (redeemBottomSheet.isAdded) {
                            redeemBottomSheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                                ?.let {
                                    val pageModel = EditionRefreshPagesModel(
                                        EditionPageType.DASHBOARD.value,
                                        null
                                    )
                                    // The refresh and the dashboard EventBus message happen only
                                    // when an actionHandler is registered. The sheet is dismissed
                                    // either way.
                                    EditionDialogHelper.verificationListener?.let { handler ->
                                        handler.reset()
                                        EventBus.post(EventMessage(AppUtils, pageModel))
                                    }
                                    redeemBottomSheet.dismiss()
                                }
                        }
                    }
                }
}

internal fun AddressViewObserver.onUnheldTransactionsFooter(value: Any?) {
                val transactionFragment = target as EditionTransactionsFragment
                (value as TextData?)?.let {
                    // Nothing is updated when no listener is attached.
                    transactionFragment.listener?.setSubmitFooterData(it)
                }
}
