/*
 * Runs the post-order online payment flow. onCreate reads payment-method data from the intent,
 * logs a tap event, subscribes to the view model's LiveData and only then starts the payment SDK.
 * View-model outputs become a bottom sheet in success, failure or progress state, a progress bar,
 * or an activity launched with request code 900. Launch results and bottom-sheet callbacks go back
 * to the view model, and finishWithResult always reports RESULT_OK.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.brandreferral.view.LiveDataObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.gold.newgold.cart.views.ScreenObserver
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.StatusBarUtils

import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

class PostOrderPaymentActivity : BaseActivity(), PostOrderPaymentBottomSheet.PaymentCallback {

    /**
     * Created on first use with this activity as owner, so the same instance survives
     * configuration changes. It is not created when onCreate returns early.
     */
    private val viewModel: PostOrderPaymentVM? by lazy {
        ViewModelProvider(this, PostOrderPaymentVMFactory(this)).get(PostOrderPaymentVMImpl::class.java)
    }

    internal var progressBar: ProgressBar? = null
    internal var noCvvFlowContainer: FrameLayout? = null

    internal var nextPageData: NextPageDataSelectPaymentMethod? = null

    /**
     * Sheet callbacks are routed back to the view model; a cancelled payment triggers a retry.
     */
    override fun onPaymentCancelled() {
        viewModel?.onRetryPayment()
    }

    /**
     * Skipped once the activity is finishing, so setResult and finish are not repeated.
     */
    override fun onSheetDismissed() {
        if(!isFinishing)
            finishWithResult()
    }

    override fun onPaymentSuccessClosed() {
        viewModel?.onChangePaymentClicked()
    }

    /**
     * Sends RESULT_OK on every path that calls it, including a missing extra and a cancelled
     * launch with code 900.
     */
    internal fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    internal fun showBottomSheet(initModel: PostOrderBottomSheetInitModel) {
        // Only one sheet exists under this tag. While it is attached, later calls are ignored, so
        // a new state does not replace the one shown.
        val frag = supportFragmentManager.findFragmentByTag("PostOrderPaymentBottomSheet")
        if (frag as? PostOrderPaymentBottomSheet == null) {
            val postOrderPaymentBottomSheet = PostOrderPaymentBottomSheet()
            val bundle = Bundle().apply {
                putSerializable("init_model", initModel)
            }
            postOrderPaymentBottomSheet.arguments = bundle
            postOrderPaymentBottomSheet.show(supportFragmentManager, "PostOrderPaymentBottomSheet")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 900 is the request code for intents from the view model, and cancelling one ends the
        // activity. Any other result, for example 900 with RESULT_OK, shows the spinner and goes
        // to the view model.
        if (requestCode == 900 && resultCode == RESULT_CANCELED) {
            finishWithResult()
        } else {
            progressBar?.visibility = View.VISIBLE
            viewModel?.handleActivityResult(requestCode, resultCode, data)
        }
    }

    internal var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_order_payment)
        progressBar = findViewById(R.id.progressBar)
        noCvvFlowContainer = findViewById(R.id.no_cvv_flow_container)
        StatusBarUtils.setStatusBarColorCompat(this, R.color.color_transparent)
        // Without extra_data the activity finishes and returns before any observer is attached or
        // the SDK starts.
        val serializableExtra = intent?.getSerializableExtra("extra_data")
        if (serializableExtra != null) {
            // An extra of another type leaves nextPageData null; the flow continues and logs the
            // fallback values below.
            nextPageData = serializableExtra as? NextPageDataSelectPaymentMethod

            with(CustomEventMetric.builder())
            {
                this.eventName = "O2CrystalPayOnlineTapped"
                this.var1 = nextPageData?.tabId
                // A missing resId logs an empty string, and a missing amount logs 0.0.
                this.var2 = nextPageData?.resId?.toString() ?: ""
                this.var4 = nextPageData?.amount?.toString() ?: "0.0"
                JumboLogger.logEvent(build())
            }
        } else {
            finishWithResult()
            return
        }

        viewModel?.run {
            // A payload that is not a PostOrderPaymentStatusResponse still opens the success
            // sheet, but with null success data.
            paymentSuccessfulLD.observe(this@PostOrderPaymentActivity, Observer { paymentSuccessPojo ->
                showBottomSheet(PostOrderBottomSheetInitModel(bottomSheetState = BottomSheetState.TYPE_SHOW_SUCCESS,
                        postPaymentSuccessData = (paymentSuccessPojo as? PostOrderPaymentStatusResponse)?.paymentSuccessData))
            })

            paymentFailureLD.observe(this@PostOrderPaymentActivity, Observer { paymentFailure ->
                    showBottomSheet(PostOrderBottomSheetInitModel(bottomSheetState = BottomSheetState.TYPE_SHOW_FAILURE,
                            paymentFailureData = paymentFailure))
            })

            startActivityForResult.observe(this@PostOrderPaymentActivity, Observer { intent ->
                intent?.first?.let { this@PostOrderPaymentActivity.startActivityForResult(it, 900) }
            })

            startPlaceOrderProgress.observe(this@PostOrderPaymentActivity, LiveDataEventObserver<Boolean> {
                showBottomSheet(PostOrderBottomSheetInitModel(bottomSheetState = BottomSheetState.TYPE_SHOW_PLACE_ORDER_PROGRESS))
            })

            // A null value hides the bar, just as false does.
            paymentProgressLoader.observe(this@PostOrderPaymentActivity, Observer { isLoaderVisible ->
                progressBar?.visibility = if (isLoaderVisible == true) View.VISIBLE else View.GONE
            })

            openCardNoCvvFlow.observe(this@PostOrderPaymentActivity, ScreenObserver(this@PostOrderPaymentActivity, 21))

            closeCardNoCvvFlow.observe(this@PostOrderPaymentActivity, ObserverRouter(this@PostOrderPaymentActivity, 22))

            showToastLD.observe(this@PostOrderPaymentActivity, LiveDataObserver(this@PostOrderPaymentActivity, 20))

            hideProgressLD.observe(this@PostOrderPaymentActivity, ObserverDispatcher(this@PostOrderPaymentActivity, 18))
        }
        // Called last, after every observer is attached.
        viewModel?.startPaymentSdk()
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun retryPayment() {
        viewModel?.onPaymentMethodChange()
    }

    companion object
}
