/*
 * Routes one View click to one of several handlers chosen by an integer code, casting the stored
 * target to the type that code expects. Each handler then calls that object's listener, view model
 * or companion. The creator must pair each code with a matching target type, because a mismatch
 * throws ClassCastException only when the click happens. Codes 0 to 6 are explicit, and any other
 * value falls through to the wallet input holder case.
 */
package payments.zomato.paymentkit.promoforward.views

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.upiui.bankaccountview.ZUpiBankAccountView
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.autopay.ZWalletAutoPayCancelSnippet
import payments.zomato.wallet.dashboard.view.WalletTransactionItemView
import payments.zomato.wallet.userdetails.view.WalletInputTextViewHolder

/**
 * Click listener shared by several screens; [actionType] selects which click handling runs on [target].
 */
class ActionClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // The negative callback receives the fragment's dialog and data before dismiss
                // runs, so the dialog is still attached when the listener sees it.
                with((target as AlertBoxFragment)) {
                    listener?.onNegativeButtonClicked(dialog as android.app.Dialog, alertBoxData)
                    dismiss()
                }
            }
            1 -> {
                with((target as RetryFragment).retryViewModel) {
                    // getApplication is resolved on the retry view model here, so the reload uses
                    // the application that view model holds.
                    fetchRetryPaymentMethods(getApplication())
                }
            }
            2 -> {
                (target as RetryV2BottomSheetFragment).viewModel?.fetchPageData()
            }
            3 -> {
                UpiActivity.onSubmitButtonClick(target as UpiActivity)
            }
            4 -> {
                (target as ZUpiBankAccountView).apply {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
                    interaction?.onClick(data)
                }
            }
            5 -> {
                // This bare cast smart-casts target for the lines below. Tracking runs only when
                // button1 data exists, but onButton1Click is called even when snippetData is null.
                target as ZWalletAutoPayCancelSnippet
                target.snippetData?.bottomContainerData?.button1Data?.let {
                    TrackerHolder.tracker?.trackEvent(it, "tap")
                }
                target.interaction?.onButton1Click(target.snippetData)
            }
            6 -> {
                (target as WalletTransactionItemView).apply {
                    // A click with null transactionData is ignored.
                    transactionData?.let { interaction?.onItemClick(it) }
                }
            }
            else -> {
                // Reached by every code outside 0 to 6. A null currentData passes a null action to
                // the listener.
                target as WalletInputTextViewHolder
                val actionItemData = target.currentData?.clickAction
                target.listener?.onActionClick(actionItemData)
            }
        }
    }
}
