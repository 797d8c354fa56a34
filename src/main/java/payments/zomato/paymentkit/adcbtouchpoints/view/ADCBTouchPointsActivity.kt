/*
 * Shows the touch points screen for one card payment. onCreate reads the payment request and card
 * from the intent and builds the view model. It then posts a loading state at once and fires the
 * touch points request, whose callback fills the repository's live data. The layout binds to the
 * view model, and event observers open the terms web page or launch the card CVV flow. That flow
 * returns through onActivityResult with request code 100, where success refreshes the progress
 * amount and any other result closes the screen.
 */
package payments.zomato.paymentkit.adcbtouchpoints.view

import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartActionHandler
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher
import com.zomato.ui.atomiclib.utils.getThemeColor

import okhttp3.FormBody

import payments.zomato.network.Resource
import payments.zomato.paymentkit.adcbtouchpoints.repository.TouchPointCallback
import payments.zomato.paymentkit.adcbtouchpoints.repository.TouchPointRepository
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModelFactory
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.databinding.AbstractAdcbTouchPointsBinding
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.verification.view.GenericWebViewFragment

class ADCBTouchPointsActivity : BaseActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Set in onCreate. The span and onActivityResult both read it, so neither must run before
     * then.
     */
    lateinit var viewModel: ADCBTouchPointsViewModel

    /**
     * Tapping the terms text posts the terms URL as an event, and the errorEvent observer in
     * onCreate opens it in a web view. When there is no URL, the tap does nothing.
     */
    class TermsClickableSpan(val activity: ADCBTouchPointsActivity) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity.viewModel.touchPointPageData.termsUrl?.let {
                activity.viewModel.mutableErrorEvent.value = Event(it)
            }
        }

        /**
         * Removes the default link underline and colours the text with the theme's accent
         * attribute.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = getThemeColor(com.appsflyer.R.attr.colorAccent, activity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Must match the request code used when the CVV flow is launched below.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.refreshProgressAmount()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_adcb_touchpoints_activity)
        PaymentTrackingHelper2.trackEventWithOptionals("SDKADCBPageOpened")
        val extras = intent.extras
        // Both extras are required: a missing bundle or value fails the non-null cast and throws.
        // Once this cast succeeds, extras is known to be non-null for the next line.
        val request = extras?.getSerializable("payment_request") as PaymentRequest
        val creditCard = extras.getSerializable("card") as ZCard
        val repository = TouchPointRepository(PaymentSdkState.paymentService)
        // The provider reuses an existing view model across recreation and calls the factory only
        // when none exists. The request below still runs on every onCreate.
        viewModel = ViewModelProvider(
            this,
            ADCBTouchPointsViewModelFactory(
                this,
                request,
                creditCard,
                repository
            )
        ).get(ADCBTouchPointsViewModel::class.java)

        viewModel.run {
            // The amount, credits used, card token and card id are form-encoded as the request
            // body.
            val extraQueryParams = FormBody.Builder()
            extraQueryParams.addNonBlankHeader("amount",
                paymentRequest.amount
            )
            extraQueryParams.addNonBlankHeader("credits_used",
                paymentRequest.credits
            )
            extraQueryParams.addNonBlankHeader("card_token",
                card.cardToken
            )
            extraQueryParams.addNonBlankHeader("card_id",
                card.cardId.toString()
            )
            val requestBody = extraQueryParams.build()
            // Loading is set before the call is enqueued, so observers see it ahead of the
            // callback's success or error.
            this.repository.mutableTouchPointData.value = Resource.loading()
            this.repository.service.getTouchpointsData(requestBody).enqueue(TouchPointCallback(this.repository))
        }

        val fragmentContainer = findViewById<View>(R.id.adcb_container)
        val binding: AbstractAdcbTouchPointsBinding =
            AbstractAdcbTouchPointsBinding.bind(fragmentContainer)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        viewModel.header.observe(this, SwitchingObserver(this, 28))

        viewModel.closeEvent.observe(this, EventObserver {
            val bundle: Bundle = PaymentFactories.paymentMethodFactory.getCardCvvBundle(
                request.transactionAmount,
                creditCard
            )
            // Starts the CVV screen for the transaction amount and card. Its result comes back to
            // onActivityResult under code 100.
            startActivityForResult(Intent(
                this,
                PaymentsFragmentContainerActivity::class.java
            ).apply {
                putExtras(bundle)
            }, 100)
        })

        viewModel.hint.observe(
            this,
            CartActionHandler(this, 5, binding)
        )

        viewModel.errorEvent.observe(this, EventObserver { url ->
            PaymentTrackingHelper2.trackEventWithOptionals("SDKADCBTermsClicked")
            val instructionIM = GenericWebViewFragment.InstructionIM(url)
            val fragmentManager = supportFragmentManager
            // Adds a new web view fragment into terms_fragment on each tap. The back stack entry
            // makes Back remove the fragment before it leaves the activity.
            fragmentManager
                .beginTransaction()
                .add(
                    R.id.terms_fragment,
                    GenericWebViewFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("init_model", instructionIM)
                        }
                    },
                    "GenericWebViewFragment"
                )
                .addToBackStack(null)
                .commit()
        })

        viewModel.progressAmount.observe(this, ObserverDispatcher(this, 5))
    }
}
