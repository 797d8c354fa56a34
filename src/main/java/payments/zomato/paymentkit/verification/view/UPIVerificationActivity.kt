/*
 * Verification screen that polls payment status. It reads an InitModel from the intent and builds
 * the repository and view model that VerificationBaseActivity relies on. Status changes are handed
 * to an ObserverDispatcher. When the screen has to end, sendResult returns the view model's comm
 * model to the caller with RESULT_OK.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.verification.data.BankVerificationPoller
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.StatusFetcher
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModelImpl

class UPIVerificationActivity : VerificationBaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_verification_payment)

        val extras = intent.extras
        // The extra is required. If it is missing or of another type, this cast throws and the
        // screen does not start.
        val initModel = extras?.get("init_model") as InitModel
        // Sets the base class's repository, which onDestroy reads.
        repository = BankVerificationPoller(StatusFetcher(), initModel)

        val verificationViewModelFactory = ViewModelFactory {
            VerificationViewModelImpl(repository, initModel, application.resources)
        }


        // The factory runs only when no view model is retained. After a recreation the existing
        // view model, built from the first poller, is reused even though a new poller was just
        // assigned to repository.
        verificationViewModel =
                ViewModelProvider(this, verificationViewModelFactory).get(VerificationViewModelImpl::class.java)
        verificationViewModel.getVerificationStatus().observe(this, ObserverDispatcher<Int?>(this, 14))
        findViewById<ZTextView>(R.id.renamedverification_loading_msg).text = verificationViewModel.getVerificationMessage()
    }

    override fun getTrackId(): String {
        // Unlike onCreate, a missing or wrong extra here yields an empty track id rather than
        // throwing.
        return intent.extras?.let { (it["init_model"] as? InitModel)?.trackId }.orEmpty()
    }

    override fun sendResult() {
        val intent = Intent()
        intent.putExtra("comm_model", verificationViewModel.getCommModel())
        // The result code is always RESULT_OK, including after a user cancellation confirmed in
        // the back-press dialog.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {}
}
