// Action types of ViewPagerType6ClickListener that nothing in the source constructs: the project builds the
// listener only for 3 (PaymentSnippetType1View). These types need classes and members the source does not
// hold (ExpandableSnippetView, TitleVH.handleButtonClick(currentData), PaymentSnippetType2View's private
// data/errorText/textField, BankTransferVerificationFrag's private viewModel and getAccountNumber,
// invokeRetryAction), so they stay outside the build. The listener does not call this function; the types'
// lines stand here as they stood in its when.
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.snippets.ExpandableSnippetView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment
import payments.zomato.upibind.upiui.customAlertPopup.CustomAlertViewHolder
import payments.zomato.wallet.rechargeCart.view.ZWalletCartActivity
import payments.zomato.wallet.userdetails.view.ZWalletUserDetailsActivity

/**
 * Handles a click by branching on actionType and casting source to the view or fragment that type
 * expects: it toggles an expandable view, forwards a title button click, checks a payment text
 * field before reporting its bottom button, copies an account number to the clipboard, or asks a
 * shared view model to retry. Action types without a branch here, 3 among them, do nothing.
 */
internal fun ViewPagerType6ClickListener.onUnheldClick(v: View?) {
        when(actionType) {
            1 -> {
                with(source as ExpandableSnippetView) {
                    // The flipped value is read back and passed on, so the view's own flag and the
                    // requested state always agree.
                    isExpanded = !isExpanded
                    updateExpandedState(isExpanded = isExpanded, shouldForceExpand = true)
                }
            }
            2 -> {
                (source as TitleVH).apply {
                    // With no current data the click is ignored; otherwise the non-null snapshot
                    // is what handleButtonClick receives.
                    currentData?.let { data ->
                        handleButtonClick(currentData = data)
                    }
                }
            }
            4 -> {
                // Only an explicit false counts as invalid: if the data, container, field data or
                // isValid is null, then null == false is false and the click goes on to be
                // reported.
                val textFieldInvalid = (source as PaymentSnippetType2View).data?.expandedContainerData?.textFieldData?.isValid == false
                if (textFieldInvalid) {
                    // An invalid field shows its own error text, in type 12 red, and is outlined
                    // in the same red; the bottom button click is then neither tracked nor passed
                    // on.
                    source.errorText.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            12,
                            source.data?.expandedContainerData?.textFieldData?.errorText,
                            textColorRes = R.color.sushi_red_500,
                        )
                    )
                    source.textField.setBoxStrokeColor(source.resources.getColor(R.color.sushi_red_500))
                } else {
                    // A valid field tracks a click on the button data first, then hands the
                    // snippet data to the interaction.
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(
                        source.data?.expandedContainerData?.buttonData
                    )
                    source.interaction?.onPaymentSnippetType2ExpandedBottomButtonClicked(source.data)
                }
            }
            7 -> {
                val fragment = source as BankTransferVerificationFrag
                val uan = fragment.viewModel.repository.getAccountNumber()
                val clipboard = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The account number is used as both the clip's label and its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(uan, uan))
                val toastMessage = fragment.viewModel.resources.getString(R.string.renamedpayments_copied_account_number)
                Toast.makeText(fragment.context, toastMessage, Toast.LENGTH_SHORT).show()
            }
            // The retry is delegated to the fragment's shared view model.
            8 -> {
                (source as ManageParentFragment).sharedViewModel.invokeRetryAction()
            }
        }
}
