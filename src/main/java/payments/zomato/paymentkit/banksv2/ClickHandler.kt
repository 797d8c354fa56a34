/*
 * Routes clicks for several unrelated screens through one listener. The type code picks the
 * branch, and that branch casts target to the class it expects. A branch either refetches data,
 * forwards a click action, changes a sheet, dismisses a fragment, or finishes the hosting
 * activity, sometimes after sending a tracking event. Callers must pair each type with the
 * matching target, because a mismatch fails at the cast when the click happens.
 */
package payments.zomato.paymentkit.banksv2

import android.content.Intent
import android.view.View

import com.zomato.crystal.data.ResourceHelper

import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.upibind.flows.UpiBaseActivity
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment
import payments.zomato.wallet.rechargeCart.bottomSheet.ZWalletCartBottomSheetFragment
import payments.zomato.wallet.view.ZWalletTransactionBottomSheetFragment

/**
 * target is held only as Any; its class is checked nowhere but the cast inside onClick.
 */
internal class ClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Any code other than 0 through 9 reaches the else branch, which treats target as a
        // ZWalletTransactionBottomSheetFragment.
        when (type) {
            DEFAULT_RETRY_DATA_TYPE -> {
                (target as BankOptionsActivity).viewModel.fetchData()
            }
            // Finishes the whole hosting activity, not just the fragment, after tracking the
            // dismissal.
            PROMO_DEFAULT_DATA_TYPE -> {
                (target as MultipleEligibleFragment).also {
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKPromoPageBottomSheetDismissed"
                    )
                    it.activity?.finish()
                }
            }
            SHOW_RETRY_PAGE_DATA_TYPE -> {
                (target as RetryFragment).also {
                    // Only the dismiss_and_place_order action does anything; other actions, or
                    // missing button data, leave the click ignored.
                    val clickAction = it.retryViewModel.buttonData.value?.clickAction?.actionType
                    if (clickAction == "dismiss_and_place_order") {
                        it.finishWithResult(Intent(), true)
                    }
                }
            }
            DEFAULT_FINISH_DATA_TYPE -> {
                (target as CardTokenisationFragment).also {
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKVerificationScreenClosed",
                        "deeplink"
                    )
                    // An activity that is already finishing or destroyed is left alone, so finish
                    // is not called on it again.
                    it.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.finish()
                        }
                    }
                }
            }
            DEFAULT_CALL_BOOLEAN -> {
                (target as TokenisationOptInBottomSheetFragment).activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.finish()
                    }
                }
            }
            BTN_RIGHT_DATA_TYPE -> {
                (target as UpiBaseActivity).run {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(
                        headerData?.rightButton
                    )
                    headerData?.rightButton?.clickAction?.let { actionListener?.onActionClick(it) }
                }
            }
            EXPAND_SHEET_DATA_TYPE -> {
                (target as UpiGenericBottomSheet).apply {
                    // This branch only allows dismissal and tracks page_dismiss when sheet data
                    // exists; it does not call dismiss itself.
                    setDismissAllowed(true)
                    viewModel?.getBottomSheetData?.let { data ->
                        ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
                            data,
                            "page_dismiss"
                        )
                    }
                }
            }
            EXPAND_SHEET_CALL_BOOLEAN_DATA_TYPE -> {
                (target as QrCaptureActivity).expandSheet()
            }
            ON_CTA_CLICK -> {
                (target as ImageTextFragment).apply {
                    // Forwards the submit button's current click action to the listener; nothing
                    // happens if the button, its data or the action is missing.
                    submitButton?.currentData?.clickAction?.let {
                        listener?.onActionItemClick(it)
                    }
                }
            }
            HANDLE_DISMISS_DATA_TYPE -> {
                (target as ZWalletCartBottomSheetFragment).dismiss()
            }
            else -> {
                (target as ZWalletTransactionBottomSheetFragment).dismiss()
            }
        }
    }

    /**
     * Codes for the constructor's type argument. Each value must stay distinct, because onClick
     * runs the first branch that matches.
     */
    companion object {
        const val DEFAULT_RETRY_DATA_TYPE = 0
        const val PROMO_DEFAULT_DATA_TYPE = 1
        const val SHOW_RETRY_PAGE_DATA_TYPE = 2
        const val DEFAULT_FINISH_DATA_TYPE = 3
        const val DEFAULT_CALL_BOOLEAN = 4
        const val BTN_RIGHT_DATA_TYPE = 5
        const val EXPAND_SHEET_DATA_TYPE = 6
        const val EXPAND_SHEET_CALL_BOOLEAN_DATA_TYPE = 7
        const val ON_CTA_CLICK = 8
        const val HANDLE_DISMISS_DATA_TYPE = 9
    }
}
