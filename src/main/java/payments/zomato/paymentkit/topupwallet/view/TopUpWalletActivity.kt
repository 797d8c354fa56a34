package payments.zomato.paymentkit.topupwallet.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.core.widget.doAfterTextChanged
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchObserver
import com.application.zomato.feedingindia.cartPage.view.CartActionHandler
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.form.additional.views.SwitchObserver
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.databinding.AbstractTopUpWalletBinding
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.paymentszomato.view.ScreenStateObserver
import payments.zomato.paymentkit.topupwallet.repository.TopUpWalletStore
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel
import payments.zomato.paymentkit.wallets.ZWallet
import kotlin.math.ceil

/**
 * Adds money to a top-up wallet. The extras carry the wallet under "wallet" and, when the top-up
 * covers a shortfall, the missing amount under "recharge_amount" (the minimum to add).
 *
 * Flow: the default payment method is fetched first. Submit opens the payment options page until
 * a usable instrument is chosen (request 1). Then pay checks the instrument's requirements (a
 * redirect comes back as request 2), starts the recharge order, pays it (a pending payment comes
 * back as request 3) and verifies the order; a verified top-up finishes with RESULT_OK.
 */
class TopUpWalletActivity : BaseActivity() {
    lateinit var binding: AbstractTopUpWalletBinding
    lateinit var viewModel: TopUpWalletViewModel
    lateinit var paymentsFunctions: PaymentsFunctions
    lateinit var paymentInstrument: PaymentInstrument
    var orderId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.payments_activity_top_up_wallet)

        val wallet = intent.extras?.getSerializable("wallet") as? ZWallet
            ?: throw RuntimeException("[CRASH] SDK could not find the wallet to top up")
        val minAmount = ceil(intent.getDoubleExtra("recharge_amount", 0.0)).toInt()
        setUpToolbar(wallet.displayText)

        paymentsFunctions = PaymentSdkClient(this, TokenRequest(PaymentSdkState.serviceType, PaymentSdkState.countryId))
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { TopUpWalletViewModel(TopUpWalletStore(PaymentSdkState.paymentService), wallet, resources, minAmount) }
        )[TopUpWalletViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        viewModel.fetchDefaultPaymentMethod.observe(this, AddressViewObserver(this, 17))
        viewModel.isSelectionActive.observe(this, ScreenStateObserver(this, 6))
        viewModel.instrument.observe(this, SwitchObserver(this, 18))
        viewModel.payClickedLD.observe(this, CartActionHandler(binding, 6, this))
        // The recharge order id arrives as the info message and starts the payment.
        viewModel.infoMessage.observe(this, DispatchObserver(this, 6, binding))
        // The two result mappers run only while observed.
        viewModel.addSourceResult.observe(this, Observer { })
        viewModel.topUpResult.observe(this, Observer {
            if (it == true) {
                setResult(RESULT_OK)
                finish()
            }
        })
        viewModel.errorMessage.observe(this, Observer {
            if (!it.isNullOrBlank()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        // Submit pays once a usable instrument is selected; before that it opens the payment
        // options page, as the "change" button beside the selected instrument always does.
        binding.loaderButton.setOnClickListener {
            when (viewModel.mutableSubmitButtonState.value) {
                SubmitButtonState.PROCEED_TO_ADD_MONEY -> viewModel.payClickedLD.value = true
                else -> viewModel.mutableIsSelectionActive.value = true
            }
        }
        binding.primaryButton.setOnClickListener { viewModel.mutableIsSelectionActive.value = true }
        binding.inputField.editText?.doAfterTextChanged { viewModel.setAmount(it ?: "") }

        if (savedInstanceState == null) {
            viewModel.fetchDefaultPaymentMethod.value = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The payment options page returns the chosen instrument.
            1 -> if (resultCode == RESULT_OK && data != null) {
                paymentsFunctions.getPaymentInstrument(data)?.let { viewModel.selectInstrument(it) }
            }
            // The instrument's requirements were met on the redirect page.
            2 -> if (resultCode == RESULT_OK) viewModel.proceedWithTopUp()
            // A pending payment came back: the server decides the outcome.
            3 -> viewModel.verifyOrder(orderId)
        }
    }
}
