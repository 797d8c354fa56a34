/*
 * Shows the credit line wallet sign-up screen. onCreate binds four views, builds a repository and
 * view model, starts the page fetch, then attaches the retry listener, the sign-up button listener
 * and observers for the two view model states. Page data goes from fetchPageData through the
 * repository's LiveData into creditLineState. Add-wallet results reach addWalletState the same
 * way.
 */
package payments.zomato.paymentkit.creditlinewallet.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.form.additional.views.SwitchObserver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarType3ClickListener
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.recachecard.CardCvvClickListener
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel

class CreditLineWalletSignUpActivity : BaseActivity() {

    lateinit var creditLimitText : ZTextView
    lateinit var firstIconText : ZTextView
    lateinit var noContentView : PaymentsNoContentView
    lateinit var signUpButton : PaymentsButtonWithLoader

    companion object {
        const val INITIAL_STATE = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_credit_line_wallet_sign_up_activity)
        // The lateinit views are assigned here, after setContentView, because findViewById needs
        // the inflated layout.
        creditLimitText = findViewById(R.id.credit_limit_amount)
        firstIconText = findViewById(R.id.first_icon_text)
        noContentView = findViewById(R.id.no_content_view)
        signUpButton = findViewById(R.id.sign_up_button)

        // A new repository is built on every onCreate, but ViewModelProvider returns an existing
        // view model for this activity if one is stored, and then this factory lambda and
        // repository go unused.
        val repository = CreditLineWalletRepository(PaymentSdkState.paymentService)
        val viewModel = ViewModelProvider(this, ViewModelFactory { CreditLineWalletViewModel(repository, resources) }).get(CreditLineWalletViewModel::class.java)

        // Runs on every onCreate, so recreating the activity sends the page request again.
        viewModel.fetchPageData()

        noContentView.setRetryClickListener(SnackbarType3ClickListener(viewModel, 10))

        signUpButton.setOnClickListener(CardCvvClickListener(viewModel, 1))

        viewModel.creditLineState.observe(this, AddressViewObserver(this, 12))

        viewModel.addWalletState.observe(this, SwitchObserver(this, 11))
    }

}
