/*
 * Opens follow-up screens for the dashboard fragment. Kind 0 builds an OTP intent from the request
 * model and starts it for a result from the host activity. Any other kind shows a transaction
 * bottom sheet that is initialised with the response. The observed value must have the type its
 * branch casts to.
 */
package payments.zomato.wallet.dashboard.view

import android.os.Bundle
import androidx.lifecycle.Observer
import payments.zomato.wallet.commons.utils.OtpRequestModel
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.dashboard.data.ZWalletTransactionBottomSheetResponse
import payments.zomato.wallet.view.ZWalletTransactionBottomSheetFragment

class OtpBottomSheetObserver(
    val fragment: ZWalletDashboardFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { // OTP request
                val model = value as OtpRequestModel
                fragment.run {
                    activity?.let {
                        val intent = ZWalletUtil.buildOtpIntent(it, model)
                        // The activity starts the intent, so the result arrives in the activity's
                        // onActivityResult with request code 9004, not in the fragment's.
                        it.startActivityForResult(intent!!, 9004)
                    }
                }
            }
            else -> { // Bottom sheet
                val data = value as ZWalletTransactionBottomSheetResponse
                fragment.run {
                    // Using childFragmentManager ties the sheet's lifecycle to the dashboard
                    // fragment.
                    val manager = childFragmentManager
                    val bundle = Bundle()
                    // The sheet reads its response from the "init_model" argument, so that key has
                    // to match what the sheet expects.
                    bundle.putSerializable("init_model", data)
                    val bottomSheet = ZWalletTransactionBottomSheetFragment()
                    bottomSheet.arguments = bundle
                    bottomSheet.show(manager, "ZWalletTransactionBottomSheetFragment")
                }
            }
        }
    }
}
