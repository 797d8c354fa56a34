/*
 * Hosts PaymentOptionsFragment, creating it once from the launch intent and relaying results, back
 * presses and popups between it and the system. onCreate requires two serializable extras, a page
 * type and a payment methods request, and throws a RuntimeException if either is absent or of the
 * wrong type. Both go into one init model set as the fragment's argument. The fragment is found by
 * the tag "PaymentOptionsFragment" in three lookups and one add, so those strings must match.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.view.View
import android.content.Intent
import android.os.Bundle

import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardPaddingHelper

import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.clickActions.performAction
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.tokenisation.PopupAlertHelper

/**
 * Implements PopupListener so the fragment's popups are shown through this activity's fragment
 * manager.
 */
class PaymentsOptionsActivityV5 : BaseActivity(), PaymentOptionsFragment.PopupListener {

    /**
     * Toolbar shadow the fragment hides; payments_options_activity_v2 has no such view, so it
     * stays null.
     */
    var shadowView: View? = null

    override fun showPopup(popup: Popup?) {
        // No popup is shown once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) PopupAlertHelper.showAlertBox(supportFragmentManager, popup, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The observers start activities through this activity, so results land here first and
        // must be forwarded to the fragment.
        super.onActivityResult(requestCode, resultCode, data)

        // Forward to fragments
        val fragment = supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment
        // If no fragment has the tag, the result is dropped.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment
        // Before the default back handling, any action item held by the fragment's view model is
        // run with the fragment's context.
        fragment?.viewModel?.actionItemData?.let { model ->
            fragment.context?.let { context ->
                context.performAction(model)
            }
        }

        // Called in every case, so back navigation still proceeds after the action.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain fragment_container, which the fragment transaction below uses.
        setContentView(R.layout.payments_options_activity_v2)

        // Parsing page type
        val pageTypeParam = intent.extras?.getSerializable(
            "page_option_page_type"
        ) as? PaymentOptionsPageType
            ?: throw RuntimeException("[CRASH] SDK could not figure out the request is for select or manage")

        // Parsing payment methods request
        val paymentMethodsRequest = intent.extras?.getSerializable(
            "payment_method_request"
        ) as? PaymentMethodRequest
            ?: throw RuntimeException("[CRASH] payment methods request not present")

        // After recreation the fragment manager restores the tagged fragment, so adding only when
        // it is absent avoids a duplicate. The extras are still required even then.
        if ((supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment) == null) {
            val newFragment = PaymentOptionsFragment()
            // The arguments are set before the add so the fragment reads its init model from them.
            newFragment.arguments = Bundle().apply {
                putSerializable("init_model", PaymentOptionsInitModel(pageTypeParam, paymentMethodsRequest))
            }
            if (!isFinishing && !isDestroyed) {
                // The keyboard is hidden before the fragment is committed.
                KeyboardPaddingHelper.hideKeyboardForActivity(this)
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, newFragment, "PaymentOptionsFragment")
                    .commit()
            }
        }
    }

}
