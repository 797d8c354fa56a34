/*
 * Shows what a user needs for a bank transfer (bank logo, amount, account name and number) plus a
 * live expiry text. It reads all of these from the poller that the host activity supplies. The
 * host must implement ActivityCommunicator: onAttach checks this, the view-model factory asks it
 * for the poller, and the copy button reports back through it. The framework inflates the view
 * first, then onViewCreated finds the expiry field, and only then does onActivityCreated bind data
 * and start observing, so the observer always has a field to write into.
 */
package payments.zomato.paymentkit.verification.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.verification.data.BankVerificationPoller
import payments.zomato.paymentkit.verification.viewmodel.PaymentVerificationViewModel
import payments.zomato.ui.android.mvvm.util.ImageViewErrorListener

class BankTransferVerificationFrag : Fragment() {
    
    /**
     * Contract the host activity must fulfil; onAttach throws if it does not.
     */
    interface ActivityCommunicator {
        fun getEnvironmentData(): BankVerificationPoller
        fun onTransferConfirmed()
    }

    internal lateinit var listener: ActivityCommunicator
    private lateinit var viewModel: PaymentVerificationViewModel
    lateinit var fragmentView: View
    lateinit var expiryView: ZTextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from fragmentView, which onCreateView has already set. viewModelObserver writes the
        // expiry text here.
        expiryView = fragmentView.findViewById(R.id.renamedacc_expiry)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityCommunicator) {
            listener = context
        } else {
            // Failing at attach time keeps the fragment away from a host that could not supply the
            // poller or receive the confirmation.
            throw RuntimeException("Context must be ActivityCommunicator")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.renamedfragment_bank_transfer_verification, container, false)
        return fragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider runs this factory only when no PaymentVerificationViewModel is
        // retained for this fragment. The host is therefore asked for the poller once per
        // view-model lifetime.
        val verificationViewModelFactory = ViewModelFactory {
            val repository = listener.getEnvironmentData()
            PaymentVerificationViewModel(repository, resources)
        }

        viewModel = ViewModelProvider(this, verificationViewModelFactory).get(PaymentVerificationViewModel::class.java)
        val bankImageView = fragmentView.findViewById<ZRoundedImageView>(R.id.renamedbank_image)
        val bankIcon = viewModel.repository.bankImageUrl
        // A null or empty URL hides the image rather than leaving a blank slot. Load failures are
        // handed to ImageViewErrorListener.
        if(!TextUtils.isEmpty(bankIcon)) {
            bankImageView.visibility = View.VISIBLE
            ZImageLoader.loadWithCallback(bankImageView, null, bankIcon, 0, ImageViewErrorListener(bankImageView))
        }
        else bankImageView.visibility = View.GONE

        val transferTitleTv = fragmentView.findViewById<ZTextView>(R.id.renamedtransfer_title)
        transferTitleTv.text = viewModel.resources.getString(R.string.renamedpayments_transfer)

        val transferAmountTv = fragmentView.findViewById<ZTextView>(R.id.renamedtransfer_amount)
        transferAmountTv.text = viewModel.repository.transferAmountText

        val accNameTitleTv = fragmentView.findViewById<ZTextView>(R.id.renamedacc_name_title)
        val accNameTitle = viewModel.repository.accNameTitle.trim()
        // Titles are trimmed before the empty check, so a server value of only spaces falls back
        // to the local string. For example, "  " becomes the default account-name label.
        accNameTitleTv.text = accNameTitle.ifEmpty {
            viewModel.resources.getString(R.string.renamedpayments_account_name)
        }

        val accName = fragmentView.findViewById<ZTextView>(R.id.renamedacc_name)
        accName.text =viewModel.repository.accName

        val accNumberTitleTv = fragmentView.findViewById<ZTextView>(R.id.renamedacc_number_title)
        val accNumberTitle = viewModel.repository.accNumberTitle.trim()
        accNumberTitleTv.text = accNumberTitle.ifEmpty {
            viewModel.resources.getString(R.string.renamedpayments_account_number)
        }

        val accountNumTv = fragmentView.findViewById<ZTextView>(R.id.renamedacc_number)
        accountNumTv.text =viewModel.repository.accNumber

        val copyBtn = fragmentView.findViewById<ZButton>(R.id.renamedcopy_button)
        copyBtn.text = viewModel.resources.getString(R.string.renamedorder_tap_to_copy)
        copyBtn.setOnClickListener { copy()}

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and expiryView
        // is not written afterwards.
        viewModel.state.observe(viewLifecycleOwner, viewModelObserver)

        val instructionBtn = fragmentView.findViewById<ZButton>(R.id.renamedinstruction_button)
        val instruction = viewModel.repository.transferInstructionText.trim()
        // Uses the same rule as the titles: a blank or whitespace-only instruction falls back to
        // the default label.
        instructionBtn.text = if (instruction.isNotEmpty()) instruction else viewModel.resources.getString(R.string.renamedpayments_bank_transfer_instruction)
        instructionBtn.setOnClickListener { viewModel.repository.openInstruction() }

    }

    /**
     * Tapping the copy button only hands control to the host through onTransferConfirmed.
     */
    private fun copy() {
        listener.onTransferConfirmed()
    }

    /**
     * Any value that is not a CharSequence, including null, yields null from the as? cast and
     * clears the expiry text.
     */
    private val viewModelObserver = Observer<Any?> {
        expiryView.text = it as? CharSequence
    }

    companion object {}
}
