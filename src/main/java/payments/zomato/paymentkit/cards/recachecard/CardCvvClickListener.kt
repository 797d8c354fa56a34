/*
 * Routes taps from several payment screens through a single View.OnClickListener, choosing the
 * action by the clickId fixed at construction. Each branch casts target to the screen type that id
 * expects and calls into that screen, its view model or its listener. A target whose type does not
 * match its id makes the cast throw ClassCastException. Ids 0 to 12 each have their own branch,
 * and any other id is treated as ZWalletTransactionBottomSheetFragment and dismisses it.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.view.View
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.creditlinewallet.repository.AddWalletCallback
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.upibind.flows.UpiBaseActivity
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment
import payments.zomato.wallet.rechargeCart.bottomSheet.ZWalletCartBottomSheetFragment
import payments.zomato.wallet.rechargeCart.view.PillView2
import payments.zomato.wallet.userdetails.view.ZWalletPollingFragment
import payments.zomato.wallet.view.ZWalletTransactionBottomSheetFragment

/**
 * target and clickId must be paired, for example 2 with a NativeOTPActivity or 11 with a
 * PillView2, because onClick casts target from clickId alone.
 */
class CardCvvClickListener(private val target: Any, val clickId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                (target as CardCVVFragment).run {
                    // Ask for the card saving consent in a pop-up when it hasn't been given on screen
                    if (viewModel.isProceedEnabled.value == true &&
                        !binding.consentCheckBox.isChecked &&
                        binding.timerText.visibility == View.GONE &&
                        viewModel.cardReCacheModel.zCard.cardCvvDetails?.showPopUp == true
                    ) {
                        // Posting to consentPopupData is the only effect of this tap, and the
                        // checks above require cardCvvDetails to be non-null before it is read
                        // here.
                        viewModel.consentPopupData.value = viewModel.cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject
                    }
                }
            }

            1 -> {
                (target as CreditLineWalletViewModel).run {
                    // The form body carries one field, type=zomato_credit_line, which addWallet
                    // sends.
                    val builder = FormBody.Builder()
                    builder.add("type", "zomato_credit_line")
                    val body = builder.build()
                    // Loading is published before the call is queued, so observers see it before
                    // AddWalletCallback writes the outcome into the same repository.
                    repository.addWalletLiveData.value = Resource.loading()
                    repository.service.addWallet(body).enqueue(AddWalletCallback(repository))
                }
            }

            2 -> {
                (target as NativeOTPActivity).run {
                    // A visible otpInputField wins over otpEditBox, and if the chosen field has no
                    // text, submitOtp is not called.
                    if (otpInputField?.visibility == View.VISIBLE) {
                        otpInputField?.editText?.text?.let { submitOtp(it.toString()) }
                    } else {
                        otpEditBox?.text?.let { submitOtp(it.toString()) }
                    }
                }
            }
            3 -> {
                (target as PaymentSnippetType1View).run {
                    // The tap flips the current checked state, so two taps return it to where it
                    // began.
                    stickyCheckBox.isChecked = !stickyCheckBox.isChecked
                }
            }
            4 -> {
                (target as PaymentOptionsFragment).run {
                    // With no stickyCheckBox the tap does nothing.
                    stickyCheckBox?.let { it.isChecked = !it.isChecked }
                }
            }
            5 -> {
                (target as RetryFragment).run {
                    dismiss()
                }
            }
            6 -> {
                (target as CardTokenisationFragment).run {
                    // If viewModel is null, the tap does nothing.
                    viewModel?.fetchData()
                }
            }
            7 -> {
                (target as TokenisationOptInBottomSheetFragment).run {
                    viewModel?.fetchFullPageOptIn()
                }
            }
            8 -> {
                (target as UpiBaseActivity).run {
                    onBackPressed()
                }
            }
            9 -> {
                (target as ImageTextFragment).run {
                    // Any null link in data, footerData or checkoutButton passes a null
                    // clickAction to the listener, and a null listener skips the call.
                    listener?.onActionItemClick(data?.footerData?.checkoutButton?.clickAction)
                }
            }
            10 -> {
                (target as ZWalletCartBottomSheetFragment).run {
                    dismiss()
                }
            }
            11 -> {
                (target as PillView2).run {
                    listener?.onPillClick(data)
                }
            }
            12 -> {
                (target as ZWalletPollingFragment).run {
                    // Finishes the whole hosting activity, not just this fragment.
                    activity?.finish()
                }
            }
            else -> {
                (target as ZWalletTransactionBottomSheetFragment).run {
                    // Every clickId outside 0 to 12 ends up here.
                    dismiss()
                }
            }
        }
    }
}
