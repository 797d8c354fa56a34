// The status observer UPIVerificationActivity once declared inline. It reads a VerificationState
// with a state enum and a message, but the view model's status LiveData carries the Int status
// code (as in BankTransferVerificationActivity), and ObserverDispatcher kind 14 is this screen's
// observer of that code: 0 and 1 send the result, 2 shows the progress view. The activity now
// observes through that dispatcher; nothing reads this value, and its lines stand here as they
// stood in the class.
package payments.zomato.paymentkit.verification.view

import android.widget.Toast
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.verification.viewmodel.VerificationState

    /**
     * Success, failure, timeout and cancellation all close the screen the same way. LOADING and
     * UPDATING_STATUS keep waiting, and INVALID_VPA only shows a toast.
     */
internal val UPIVerificationActivity.unheldVerificationObserver get() = Observer<VerificationState?> {
        it?.state?.let { state ->
            when (state) {
                VerificationState.States.SUCCESS -> sendResult()

                VerificationState.States.FAILURE -> sendResult()

                VerificationState.States.LOADING ->{}

                VerificationState.States.TIMED_OUT -> sendResult()

                VerificationState.States.CANCELLED -> sendResult()

                VerificationState.States.UPDATING_STATUS ->{}

                VerificationState.States.INVALID_VPA ->
                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
            }
        }
    }
