/*
 * A single LiveData Observer that sends each change to one of several screens or adapters, chosen
 * by the integer kind fixed at construction. Each branch casts target to one type and value to the
 * type that branch expects, then submits a list, shows a toast, sets text, retries, or switches a
 * view between normal and error state. Whoever registers it must pair target and kind correctly,
 * because a mismatch throws ClassCastException on the first change. Any kind outside 0 to 10
 * treats target as a QrCaptureActivity.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentMethodAdapter
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.upibind.flows.UpiBaseActivity
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.flows.search.UpiSearchActivity
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity

/**
 * target is kept for as long as the observer lives, and kind alone decides how onChanged reads
 * both target and value.
 */
class ObserverDispatcher(private val target: Any, private val kind: Int) :
    Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as PaymentMethodAdapter).run {
                // Casting to List<Nothing> lets the value be passed to submitList whatever the
                // adapter's element type is; the elements themselves are not checked.
                val list = value as List<Nothing>?
                if (list != null) {
                    // A null list is skipped, so the adapter keeps its current items.
                    submitList(list)
                }
            }
            1 -> (target as MultipleEligibleFragment).run {
                val requirement = value as String?
                if (requirement != null && activity?.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
                    // The toast needs a non-null message and an activity that is attached and
                    // neither finishing nor destroyed, so changes that arrive after the screen
                    // closes are dropped.
                    Toast.makeText(activity, requirement, Toast.LENGTH_SHORT).show()
                }
            }
            2 -> (target as NoneEligibleAdapter).run {
                // Unlike kind 0, a null value is passed on to submitList instead of being skipped.
                val list = value as List<Nothing>?
                submitList(list)
            }
            // takeIf yields null when the fragment is not added, and apply still runs on that
            // nullable receiver, so the safe calls inside are what skip the toast.
            3 -> (target as RetryV2BottomSheetFragment).takeIf { it.isAdded }.apply {
                val requirement = value as String?

                this?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                    // A null message falls back to the generic payments error string, so this kind
                    // shows a toast even for a null value.
                    Toast.makeText(
                        this,
                        requirement ?: getString(R.string.payments_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            4 -> (target as CardTokenisationFragment).run {
                val errorMsgForCVV = value as String?
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    // The message is passed even when null; only the activity's state decides
                    // whether the toast is shown.
                    Toast.makeText(it, errorMsgForCVV, Toast.LENGTH_LONG).show()
                }
            }
            5 -> (target as VPAVerificationActivity).run {
                val data = value as String?
                if (data != null) {
                    // A null value leaves description1 as it is instead of clearing it.
                    description1?.text = data
                }
            }
            6 -> (target as UpiGenericFormFragment).run {
                // A null TextData still calls showHeader, with a null title; nothing happens if
                // the host is not a UpiBaseActivity.
                val genericFormExtra = value as TextData?
                (activity as? UpiBaseActivity)?.showHeader(genericFormExtra?.text, null, null)
            }
            7 -> (target as ManageParentFragment).run {
                // The value is ignored, so any emission, null included, triggers a retry.
                sharedViewModel.retry()
            }
            8 -> (target as UpiActivity).run {
                // There is no null or lifecycle check here; the activity itself is the toast
                // context.
                val message = value as String?
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            9 -> (target as UpiSearchActivity).run {
                // The non-null cast means this kind expects a value on every change, and a null
                // one throws; the branch for other kinds skips null instead.
                val isSuccess = value as Boolean
                if (isSuccess) {
                    noContentView?.resetState()
                } else {
                    // setErrorState takes the view's own Context, so nothing is set when
                    // noContentView is null.
                    noContentView?.context?.let {
                        noContentView?.setErrorState(it)
                    }
                }
            }
            10 -> (target as UpiGenericBottomSheet).run {
                // A null IconData is passed straight to bindTopRightIcon.
                val data = value as IconData?

                bindTopRightIcon(data)
            }
            else -> (target as QrCaptureActivity).run {
                // A null value leaves the overlay in its current state.
                val isSuccess = value as Boolean?
                if (isSuccess != null) {
                    if (isSuccess) {
                        overlayQr?.resetState()
                    } else {
                        overlayQr?.context?.let {
                            overlayQr?.setErrorState(it)
                        }
                    }
                }
            }
        }
    }
}
