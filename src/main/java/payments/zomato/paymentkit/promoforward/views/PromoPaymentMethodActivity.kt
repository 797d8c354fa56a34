/*
 * Hosts the promo payment flow. It reads a flow type and page data from the launching intent,
 * builds a PaymentFlowViewModel from them, and shows a none-eligible or multiple-eligible dialog
 * fragment when the matching event is observed. The initial event is posted only on first
 * creation, so a recreated activity does not post it again.
 */
package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.promoforward.viewmodels.PaymentFlowViewModel

class PromoPaymentMethodActivity : BaseActivity() {

    lateinit var viewModel: PaymentFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast to String throws if the flow_type extra is absent.
        val flowType = intent.extras?.getString("flow_type") as String
        val pageData = intent.extras?.get("page_data")

        val viewModelFactory = ViewModelFactory(
            creator = { PaymentFlowViewModel(flowType, pageData) }
        )
        // The factory lambda runs only when this activity has no PaymentFlowViewModel yet, so the
        // intent values seed one instance per retained scope.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentFlowViewModel::class.java)

        viewModel.resultView.observe(this, EventObserver {
            val fragment = NoneEligibleFragment()
            val bundle = Bundle().apply {
                putBundle("page_data", it)
            }
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "none_eligible_fragment")
        })

        viewModel.secondaryResultView.observe(this, EventObserver {
            val fragment = MultipleEligibleFragment()
            val bundle = Bundle().apply {
                putBundle("page_data", it)
            }
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "multiple_eligible_fragment")
        })

        // A non-null savedInstanceState means the activity is being recreated, so posting again is
        // skipped.
        if (savedInstanceState == null) {
            viewModel.apply {
                // payload must be a Bundle. Any flow type other than these two posts nothing, and
                // then no fragment is shown.
                when (this.flowType) {
                    "none_eligible" -> {
                        resultLiveData.value = Event(payload as Bundle)
                    }
                    "multiple_eligible" -> {
                        secondaryResultLiveData.value = Event(payload as Bundle)
                    }
                }
            }
        }
    }
}
