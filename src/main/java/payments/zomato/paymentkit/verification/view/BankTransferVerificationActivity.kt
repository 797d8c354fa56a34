/*
 * Hosts bank-transfer verification: it builds a BankVerificationPoller from the "init_model"
 * extra, wraps it in a VerificationViewModelImpl, and on a first start adds the transfer-details
 * fragment and a web view showing the transfer instruction URL. The view model's pollingActive
 * flag links the parts: the details fragment raises it through onTransferConfirmed, and the back
 * button lowers it before allowing the screen to close. sendResult returns the view model's
 * commModel under "comm_model".
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.edition.poller.ActivityEventObserver
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.BankVerificationPoller
import payments.zomato.paymentkit.verification.data.StatusFetcher
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModelImpl

class BankTransferVerificationActivity : VerificationBaseActivity(),
    BankTransferVerificationFrag.ActivityCommunicator {

    override fun onTransferConfirmed() {
        (verificationViewModel as VerificationViewModelImpl).pollingActive.value = true
    }

    override fun onBackPressed() {
        // While polling is active, the first back press only clears the flag; a second one closes
        // the screen.
        if ((verificationViewModel as VerificationViewModelImpl).pollingActive.value == true) {
            (verificationViewModel as VerificationViewModelImpl).pollingActive.value = false
        } else {
            super.onBackPressed()
        }
    }

    private val statusObserver = ObserverDispatcher<Int?>(this, 13)

    private val actionObserver = ActivityEventObserver(this, 12)


    override fun getEnvironmentData() = repository

    /**
     * Unlike onCreate, this reads the extra with a safe cast and returns an empty string when it
     * is missing.
     */
    override fun getTrackId(): String = (intent?.extras?.get("init_model") as? BankVerificationIM)?.trackId.orEmpty()

    override fun sendResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("comm_model", verificationViewModel.getCommModel())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_bank_transfer_verification)
        // A hard cast, so the activity fails to start if the extra is absent or of another type.
        val initModel = intent?.extras?.get("init_model") as BankVerificationIM
        val paymentStatusFetcher = StatusFetcher()
        // A new poller is built on every onCreate, including recreation, and a poller that can
        // expire starts its own countdown here.
        repository = BankVerificationPoller(paymentStatusFetcher, initModel)
        // ViewModelProvider calls this factory only when no VerificationViewModelImpl is stored
        // for the activity, so after recreation the view model keeps the repository it was first
        // built with.
        val initHelper: ViewModelProvider.Factory = ViewModelFactory {
            VerificationViewModelImpl(
                repository, initModel, application.resources
            )
        }
        verificationViewModel = ViewModelProvider(this, initHelper)[VerificationViewModelImpl::class.java]
        verificationViewModel.getVerificationStatus().observe(this, statusObserver)
        (verificationViewModel as VerificationViewModelImpl).pollingActive.observe(this, actionObserver)

        // A recreated activity gets its fragments back from the saved state, so they are added only
        // on a first start.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.renamedtransfer_details_fragment_container,
                    BankTransferVerificationFrag(),
                    "BankTransferVerificationFrag"
                )
            }

            val transInsUrl =
                ((verificationViewModel as VerificationViewModelImpl).initModel as? BankVerificationIM)?.transferInstructionUrl.orEmpty()
            val instructionIM = GenericWebViewFragment.InstructionIM(transInsUrl)
            supportFragmentManager.commit {
                val fragment: Fragment = GenericWebViewFragment()
                val arguments = Bundle()
                arguments.putSerializable("init_model", instructionIM)
                fragment.arguments = arguments
                add(
                    R.id.renamedtransfer_instruction_fragment_container,
                    fragment,
                    "GenericWebViewFragment"
                )
            }
        }
    }

    /**
     * When the screen closes, not when it is recreated, targets the view model's repository so any
     * later startCountdown on it returns without posting a tick.
     */
    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the view model outlives the activity, so its repository's
        // countdown is left alone.
        if (!isChangingConfigurations) {
            ((verificationViewModel as VerificationViewModelImpl).repository as? BankVerificationPoller)?.screenNotExpiring = true
        }
    }


    companion object {
    }
}
