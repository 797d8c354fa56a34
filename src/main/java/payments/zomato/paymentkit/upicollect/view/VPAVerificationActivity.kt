/*
 * Shows a UPI collect verification screen driven by two launch-intent extras. PollingData fills
 * the LiveData fields of a VerificationViewModel, and the observers registered at the end of
 * onCreate push those values into the views. When an InitModel is present, it sets up a
 * VerificationViewModelImpl backed by a BankVerificationPoller, whose status feeds stateObserver.
 * sendResult returns that view model's comm model to the caller.
 */
package payments.zomato.paymentkit.upicollect.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

import kotlin.jvm.internal.Ref

import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.viewmodel.ExpiryCountDownTimer
import payments.zomato.paymentkit.upicollect.viewmodel.VerificationViewModel
import payments.zomato.paymentkit.verification.data.BankVerificationPoller
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.StatusFetcher
import payments.zomato.paymentkit.verification.view.VerificationBaseActivity
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModelImpl
import payments.zomato.snippets.multiimagetext.MultiImageTextSnippetView

class VPAVerificationActivity : VerificationBaseActivity() {

    companion object {

    }

    /**
     * These views are assigned only in onCreate, after setContentView; the observers reach them
     * through safe calls.
     */
    var progressBar: ProgressBar? = null
    var verificationTimer: ZTextView? = null
    var header: ZTextView? = null
    var instructionsMessage: ZTextView? = null
    var description1: ZTextView? = null
    var descriptionTextView: ZTextView? = null
    var imageView: ZRoundedImageView? = null
    var snippetView: MultiImageTextSnippetView? = null

    var pollingData: PollingData? = null

    /**
     * Returns an empty string when the "init_model" extra is missing or is not an InitModel.
     */
    override fun getTrackId(): String {
        return (intent.extras?.get("init_model") as? InitModel)?.trackId ?: ""
    }

    var viewModel: VerificationViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_vpa_verification)

        progressBar = findViewById(R.id.VPAProgressBar)
        verificationTimer = findViewById(R.id.VPAVerificationTimer)
        description1 = findViewById(R.id.VPADescription1)
        header = findViewById(R.id.VPAHeader)
        instructionsMessage = findViewById(R.id.VPAInstructionsMessage)
        imageView = findViewById(R.id.VPAImageView)
        descriptionTextView = findViewById(R.id.VPADescription2)
        snippetView = findViewById(R.id.SnippetMultiImageTextVPA)

        // The type check guards the cast, so a missing or differently typed extra leaves
        // pollingData null and the toolbar title unchanged.
        if (intent.extras?.get("polling_data") is PollingData) {
            pollingData = intent.extras?.get("polling_data") as PollingData
            setToolbarTitle(pollingData?.title ?: "")
        }

        // Without an InitModel extra, repository and verificationViewModel aren't assigned here and no
        // status observer is attached.
        if (intent.extras?.get("init_model") is InitModel) {
            val initModel = intent.extras?.get("init_model") as
                    InitModel
            repository = BankVerificationPoller(StatusFetcher(), initModel)
            // The factory runs only when no retained instance exists. After recreation the
            // provider returns the existing VerificationViewModelImpl, and the repository just
            // built is not handed to it.
            verificationViewModel = ViewModelProvider(
                this,
                ViewModelFactory {
                    VerificationViewModelImpl(
                        repository,
                        initModel,
                        this.application.resources
                    )
                }
            ).get(VerificationViewModelImpl::class.java)

            // stateObserver is already built at this point, because property initializers run when
            // the activity is constructed, before onCreate.
            verificationViewModel.getVerificationStatus().observe(this, stateObserver)
        }

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                VerificationViewModel()
            }
        ).get(VerificationViewModel::class.java)

        pollingData?.let { pollingData ->
            viewModel?.apply {
                // The interval goes to progressData, which VpaProgressImageObserver mode 0 uses as
                // the progress bar's max; an interval of 300 gives a max of 300 and a timer of
                // 300000 ms.
                progressData.value = pollingData.pollingInterval
                val pollingTime = pollingData.pollingInterval
                val timerStr = pollingData.message ?: ""
                val timerText = Ref.ObjectRef<String>()
                val timerSecondsLeft = Ref.IntRef()
                // Scaled to milliseconds as a Long, so 300 becomes 300000 without any risk of Int
                // overflow. The timer lives in the retained view model, so a recreated screen keeps
                // the running countdown instead of starting another.
                if (expiryTimer == null) {
                    expiryTimer = ExpiryCountDownTimer(timerText, this, timerStr, timerSecondsLeft, pollingTime * 1000L).start()
                }
                // These values are reset from the intent on every onCreate. LiveData delivers the
                // latest value to each observer added below once it becomes active, so setting
                // them before observing loses nothing.
                messageData.value = pollingData.header ?: ""
                detailLinesData.value = pollingData.instructions ?: arrayListOf()
                descriptionData.value = pollingData.description1 ?: ""
                footerData.value = pollingData.description2 ?: ""
                // titleData carries the image URL, which VpaProgressImageObserver mode 1 loads
                // into imageView.
                titleData.value = pollingData.image_url ?: ""
                snippetData.value = pollingData.multiImageTextSnippetData
            }
        }

        // Each observer class switches on its second argument, so the same class with a different
        // mode targets different views. The two ObserverDispatcher classes used here are distinct
        // types from different packages.
        viewModel?.maskedAccountData?.observe(this, VpaTextObserver(this, 0))
        viewModel?.progressData?.observe(this, VpaProgressImageObserver(this, 0))
        viewModel?.remainingSecondsData?.observe(this, VerificationDataObserver(this, 0))
        viewModel?.messageData?.observe(this, VerificationStatusObserver(this, 0))
        viewModel?.descriptionData?.observe(this, payments.zomato.paymentkit.paymentmethodsv2.ObserverDispatcher(this, 5))
        viewModel?.footerData?.observe(this, ObserverDispatcher(this, 12))
        viewModel?.detailLinesData?.observe(this, VpaTextObserver(this, 1))
        viewModel?.titleData?.observe(this, VpaProgressImageObserver(this, 1))
        viewModel?.snippetData?.observe(this, VerificationDataObserver(this, 1))

    }

    /**
     * Built with the activity itself, and attached to the verification status only when an
     * InitModel extra exists.
     */
    val stateObserver = VerificationStatusObserver(this, 1)

    override fun sendResult() {
        // Pass the comm model in the upi activity result
        val intent = Intent()
        // Uses the verificationViewModel created from the InitModel in onCreate; its comm model
        // goes out under "comm_model" with RESULT_OK, and then the screen closes.
        intent.putExtra("comm_model", verificationViewModel.getCommModel())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
