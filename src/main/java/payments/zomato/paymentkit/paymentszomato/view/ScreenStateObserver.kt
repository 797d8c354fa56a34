/*
 * Sends each LiveData value to one of fourteen screens, chosen by the integer kind. Each branch
 * casts target and value to the types it expects, then updates that screen's views or adapter, or
 * starts a new screen. Nothing checks kind against the objects passed in, so whoever creates the
 * observer must pair kind with the matching target and LiveData payload, or the cast fails at
 * runtime. List casts check only that the value is a List, because generics are erased at runtime.
 * Kinds 0 to 12 have their own branches, and every other kind goes to the wallet polling overlay.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retry.recyclerview.RetryItemAdapter
import payments.zomato.paymentkit.retry.recyclerview.RetryItem
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationViewModel
import payments.zomato.paymentkit.tokenisation.TokenisationItem
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.flows.search.UpiSearchActivity
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.utils.UpiUtils
import payments.zomato.wallet.autopay.ZWalletAutoPayFragment
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.userdetails.view.ZWalletPollingFragment

/**
 * Shared observer that forwards a LiveData value to the screen chosen by [kind].
 */
class ScreenStateObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The value must be a non-null Bundle. Its serializable "init_model" and
            // "polling_data" entries are copied under the same keys into the verification intent,
            // and the result comes back to the activity under requestCodeUpiVerification.
            0 -> {
                val activity = target as PaymentsActivity
                val requestCode = activity.requestCodeUpiVerification
                val bundle = value as Bundle
                // If a key is missing, getSerializable yields null and this non-null cast fails.
                val initModel = bundle.getSerializable("init_model") as InitModel
                val pollingData = bundle.getSerializable("polling_data") as PollingData
                val intent = Intent(activity, VPAVerificationActivity::class.java)
                intent.putExtra("init_model", initModel)
                intent.putExtra("polling_data", pollingData)
                activity.startActivityForResult(intent, requestCode)
            }
            1 -> {
                val adapter = target as MultipleEligibleAdapter
                // A null list is passed through to submitList unchanged.
                val list = value as List<MultipleEligibleItem>?
                adapter.submitList(list)
            }
            2 -> {
                val fragment = target as NoneEligibleFragment
                // If titleView is null, the safe call skips the update, so the title is dropped.
                val title = value as String?
                fragment.titleView?.text = title
            }
            3 -> {
                val adapter = target as RetryItemAdapter
                val list = value as List<RetryItem>?
                adapter.submitList(list)
            }
            4 -> {
                val fragment = target as CardTokenisationFragment
                // If the fragment has no adapter yet, the list is dropped.
                fragment.adapter?.submitList(value as List<TokenisationItem>?)
            }
            5 -> {
                val fragment = target as TokenisationOptInBottomSheetFragment
                // Only the success, error and loading states are handled; null and any other state
                // do nothing.
                val alertBoxState = value as TokenisationViewModel.AlertBoxState?
                if (alertBoxState is TokenisationViewModel.AlertBoxState.AlertBoxSuccess) {
                    // Only the exact status "success" counts here. Any other status, null
                    // included, goes to the else branch.
                    if (alertBoxState.response.status == "success") {
                        val dialog = fragment.dialog
                        if (dialog != null) {
                            dialog.dismiss()
                        }
                        // On success, finishOnDismiss is cleared and the listener is given the
                        // response.
                        fragment.finishOnDismiss = false
                        fragment.listener?.onAlertBoxResponse(alertBoxState.response)
                    } else {
                        // TextUtils.isEmpty is also true for null, so reaching the !! means the
                        // message is non-null and non-empty.
                        if (!TextUtils.isEmpty(alertBoxState.response.message)) {
                            fragment.showToast(alertBoxState.response.message!!)
                        }
                        val dialog = fragment.dialog
                        if (dialog != null) {
                            dialog.dismiss()
                        }
                    }
                } else if (alertBoxState is TokenisationViewModel.AlertBoxState.AlertBoxError) {
                    val errorMessage = alertBoxState.message
                    // An empty but non-null message is still shown as a toast. The dialog is
                    // dismissed whether or not there is a message.
                    if (errorMessage != null) {
                        fragment.showToast(errorMessage)
                    }
                    val dialog = fragment.dialog
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                } else if (alertBoxState == TokenisationViewModel.AlertBoxState.AlertBoxLoading) {
                    // This branch only disables the button and shows loading; the success and
                    // error branches dismiss the dialog instead of restoring the button.
                    fragment.bottomButton1.setEnabled(false)
                    fragment.bottomButton1.setLoading(true)
                }
            }
            6 -> {
                val recyclerView = target as TopUpWalletActivity
                val bool = value as Boolean?
                if (bool == true) {
                    // Only the ninth argument is set, to "1"; all the others are null.
                    val paymentMethodRequest = PaymentMethodRequest(null, null, null, null, null, null, null, null, "1", null, null, null, null, null)
                    val paymentsFunctions = recyclerView.paymentsFunctions
                    // The picker's result comes back to TopUpWalletActivity under request code 1.
                    recyclerView.startActivityForResult(paymentsFunctions.getSelectPaymentOptionsIntent(recyclerView, paymentMethodRequest), 1)
                    // Setting the flag back to false delivers false to this observer, which
                    // ignores it. Because LiveData replays its last value when an observer becomes
                    // active again, leaving true in place would open the picker again on that
                    // replay.
                    recyclerView.viewModel.mutableIsSelectionActive.setValue(false)
                }
            }
            7 -> {
                val fragment = target as UpiGenericFormFragment
                val list = value as List<UniversalRvData>?
                val adapter = fragment.adapter
                if (adapter != null) {
                    // A null list becomes an empty list, so the form is cleared, not left stale.
                    // If there is no adapter, nothing changes.
                    adapter.replaceItems(list ?: ArrayList())
                }
            }
            8 -> {
                val fragment = target as PayInfoPageFragment
                // The value must be a non-null EventMessage. Its click action runs only when the
                // payload is RefreshUpiHomeData with a non-null clickAction.
                val eventMessage = value as EventMessage
                val payload = eventMessage.data
                if (payload is RefreshUpiHomeData) {
                    val clickAction = payload.clickAction
                    if (clickAction != null) {
                        fragment.handleClickAction(clickAction)
                    }
                }
                // The data is refetched for every event, whatever its payload, after any click
                // action has run. The current amount text is passed through sanitizeAmount first.
                fragment.viewModel.fetchData(fragment.sanitizeAmount(fragment.amount.inputEditText.text.toString()))
            }
            9 -> {
                val activity = target as UpiActivity
                val item = value as NitroOverlayData?
                activity.overlay.setItem(item)
            }
            10 -> {
                val activity = target as UpiSearchActivity
                val list = value as List<UniversalRvData>?
                if (list != null) {
                    activity.adapter.replaceItems(list)
                }
            }
            11 -> {
                val fragment = target as UpiGenericBottomSheet
                val buttonData = value as ButtonData?
                if (buttonData == null) {
                    val bottomButton = fragment.bottomButton2
                    if (bottomButton != null) {
                        // A null ButtonData hides the second button.
                        bottomButton.setVisibility(View.GONE)
                    }
                } else {
                    // The defaults are written into the ButtonData instance itself, so any later
                    // reader of the same object sees them. For example, type null and size "small"
                    // become "solid" and "small" before binding.
                    buttonData.type = buttonData.type ?: "solid"
                    buttonData.size = buttonData.size ?: "large"
                    // The click action is bound first, then the look, and fixSheetHeight runs
                    // last, once the button holds its new content.
                    fragment.bindButtonAction(fragment.bottomButton2, buttonData)
                    UpiUtils.bindButton(fragment.bottomButton2, buttonData)
                    fragment.fixSheetHeight()
                }
            }
            12 -> {
                val fragment = target as ZWalletAutoPayFragment
                val actionItemData = value as ActionItemData?
                if (actionItemData != null) {
                    // The action runs only if the fragment is added and its activity exists and is
                    // neither finishing nor destroyed. If any check fails, the action is dropped
                    // without notice.
                    val addedFragment = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null) {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                ZWalletUtil.handleActionItem(activity, actionItemData)
                            }
                        }
                    }
                }
            }
            else -> {
                // This branch takes every kind not listed above, negative values included. A null
                // overlay skips the update.
                val fragment = target as ZWalletPollingFragment
                val item = value as NitroOverlayData?
                fragment.overlay?.setItem(item)
            }
        }
    }
}
