/*
 * Reacts to a LiveData value according to kind. Kind 0 casts the value to BankVerificationIM and
 * opens BankTransferVerificationActivity with it, under the OTP-verification request code. Any
 * other kind ends the activity through finishWithRetryOrFailure.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

class PaymentsResultObserver(val activity: PaymentsActivity, val kind: Int) : Observer<Any?> {

        override fun onChanged(t: Any?) {
            when (kind) {
                0 -> {
                    t as BankVerificationIM

                    activity.startActivityForResult(
                        Intent(activity, BankTransferVerificationActivity::class.java).apply {
                            putExtra("init_model", t)
                        },
                        activity.requestCodeOtpVerification)
                }

                else -> activity.finishWithRetryOrFailure(
                    Intent().apply {
                        // The observed value is ignored here. Only the message extra of the intent
                        // that started this activity is passed on, and it stays null when that
                        // extra is absent.
                        putExtra("message", activity.intent.extras?.getString("message"))
                    }
                )
            }
        }
    }
