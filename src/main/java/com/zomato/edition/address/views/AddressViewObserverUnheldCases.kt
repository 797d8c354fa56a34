// Kind 18 of AddressViewObserver. No screen builds the observer with this kind:
// BankTransferVerificationFrag observes its expiry text with its own observer. Kind 18 needs the
// fragment's private viewModel and its timerData, which the source does not have, so this case
// stays outside the build. AddressViewObserver does not call this function; the lines stand here
// as they stood in its when (kind 18 between 17 and 19). Kind 13 (the payment options' actions)
// is back in AddressViewObserver.kt.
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
