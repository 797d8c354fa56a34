/*
 * Shows a bottom sheet after an order's payment in one of three states (success, failure, or a
 * place-order progress countdown), chosen by the serialized init model in the fragment arguments.
 * Outcomes go to the host through PaymentCallback, which is resolved in onAttach. The failure
 * buttons and the progress cancel button set resultDelivered before dismissing, so onDismiss can
 * tell a chosen outcome from a plain dismissal, which it reports as onSheetDismissed. The progress
 * state runs a 4000 ms animator, and cancelling it strips its listeners first.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.PaymentSuccessData
import com.library.zomato.ordering.menucart.rv.viewholders.PaySuccessViewHolder
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BaseListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import kotlin.jvm.internal.Ref

class PostOrderPaymentBottomSheet : BaseBottomSheetProviderFragment(), BaseListener {
    private var cancelButton: ZButton? = null
    /**
     * Null when neither the parent fragment nor the activity implements PaymentCallback; every
     * notification is then skipped.
     */
    internal var callback: PaymentCallback? = null
    private var successHolder: PaySuccessViewHolder? = null
    private var successView: View? = null
    private var failureContainer: FrameLayout? = null
    private var progressContainer: LinearLayout? = null
    private var progressTitle: ZTextView? = null
    private var progressBar: ZProgressBar? = null
    private var initModel: PostOrderBottomSheetInitModel? = null
    /**
     * Read by onDismiss: while false, any dismissal also sends onSheetDismissed.
     */
    internal var resultDelivered = false

    companion object {
        /**
         * Argument key under which the caller must store a Serializable
         * PostOrderBottomSheetInitModel.
         */
        const val INIT_MODEL = "init_model"
    }

    interface PaymentCallback {
        fun retryPayment()
        fun onPaymentCancelled()
        fun onPaymentSuccessClosed()
        fun onSheetDismissed()    }

    /**
     * Sets the window animation style, then posts DialogAnimationRunnable so it runs on the UI
     * thread after the current pass instead of inside onViewCreated.
     */
    fun setupDialogAnimation(rootView: View) {
        dialog?.window?.apply {
            val params = attributes
            params.windowAnimations = R.style.DialogAnimationCart
            attributes = params
        }
        rootView.post(DialogAnimationRunnable(rootView, 0))
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // The parent fragment is tried first, so a sheet shown from a fragment reports to that
        // fragment even if the activity also implements the interface.
        callback = (parentFragment ?: activity) as? PaymentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * The ContextThemeWrapper gives the inflated views AppTheme attributes, whatever theme the
     * dialog uses.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View.inflate(
            ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.post_order_payments, container
        ).also {
            it.setBottomRoundOutline(ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        }


    override fun onDismiss(dialog: DialogInterface) {
        // notify only when the sheet was dismissed without a result
        if (!resultDelivered) {
            callback?.onSheetDismissed()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        cancelButton = rootView.findViewById(R.id.cancelButton)

        successView = rootView.findViewById(R.id.payment_success)
        failureContainer = rootView.findViewById(R.id.pg_failure)
        progressContainer = rootView.findViewById(R.id.progAnimContainer)
        progressTitle = rootView.findViewById(R.id.progAnimTitle)
        progressBar = rootView.findViewById(R.id.progressBar)

        // A missing key or an object of another type both give null here.
        initModel = arguments?.getSerializable(INIT_MODEL) as? PostOrderBottomSheetInitModel

        // With no model the host hears onSheetDismissed at once, and the when below takes its null
        // branch, so no state container is shown.
        if (initModel == null) {
            callback?.onSheetDismissed()
        }

        val paymentFailureData = initModel?.paymentFailureData
        val paymentSuccessData = initModel?.postPaymentSuccessData


        when (initModel?.bottomSheetState) {

            BottomSheetState.TYPE_SHOW_SUCCESS -> {

                // view is the root returned by onCreateView, so it is non-null at this point.
                view?.let { setupDialogAnimation(it) }

                // The holder exists only if the layout has the payment_success view; later holder
                // calls are skipped otherwise.
                successHolder = successView?.let {
                    PaySuccessViewHolder(it, object : PaySuccessViewHolder.PaySuccessInteraction {
                            override fun onDoneClicked() {
                                dismiss()
                                callback?.onPaymentSuccessClosed()
                            }
                        })
                }

                successHolder?.itemView?.visibility = View.VISIBLE
                // Text is filled only when both title and subtitle are non-empty; for example,
                // title "Paid" with an empty subtitle leaves the layout's own content.
                if (!paymentSuccessData?.title.isNullOrEmpty() && !paymentSuccessData?.subtitle.isNullOrEmpty()) {
                    successHolder?.let { holder ->
                        val data = PaymentSuccessData(
                            paymentSuccessData?.title.orEmpty(),
                            paymentSuccessData?.subtitle.orEmpty(),
                            ResourceHelper.getString(R.string.done)
                        )
                        holder.itemView.isClickable = false
                        holder.title.setText(data.title)
                        holder.description.setText(data.message)
                        holder.doneButton.setText(data.buttonText)
                        // Loads the animation asset by its file name.
                        holder.successImage.setAnimation("gold_unlock_pro.json")
                        // Routes through the interaction so the button behaves like onDoneClicked:
                        // dismiss, then onPaymentSuccessClosed.
                        holder.doneButton.setOnClickListener { holder.interaction.onDoneClicked() }
                    }
                }
            }

            BottomSheetState.TYPE_SHOW_FAILURE -> {
                view?.let { setupDialogAnimation(it) }
                failureContainer?.visibility = View.VISIBLE
                // consume touches so they don't reach the views behind the failure layout
                failureContainer?.setOnTouchListener { _, _ -> true }

                failureContainer
                    ?.findViewById<ZTextView?>(R.id.tv_fail_title)
                    ?.setText(paymentFailureData?.title)

                failureContainer
                    ?.findViewById<ZTextView?>(R.id.tv_fail_subtitle)
                    ?.setText(paymentFailureData?.message)

                // resultDelivered is set before dismiss, so onDismiss does not also send
                // onSheetDismissed; the host is called after the sheet starts closing.
                failureContainer?.findViewById<ZButton?>(R.id.btn_retry)?.apply {
                    setText(paymentFailureData?.buttonText)
                    setOnClickListener {
                        resultDelivered = true
                        dismiss()
                        callback?.retryPayment()
                    }
                }

                // Same order as the retry button, but it reports onPaymentCancelled.
                failureContainer?.findViewById<ZButton?>(R.id.btn_change)?.apply {
                    setText(paymentFailureData?.tryAgainText)
                    setOnClickListener {
                        resultDelivered = true
                        dismiss()
                        callback?.onPaymentCancelled()
                    }
                }
            }

            BottomSheetState.TYPE_SHOW_PLACE_ORDER_PROGRESS -> {
                progressContainer?.visibility = View.VISIBLE

                // The click listener below is created before the animator, so it reaches the
                // animator through this holder; element stays null until the assignment further
                // down.
                val animRef = Ref.ObjectRef<ObjectAnimator?>()

                progressTitle?.setText(getString(R.string.completing_payment))

                cancelButton?.setText(getString(R.string.cancel))

                progressBar?.progress = 0
                cancelButton
                    ?.setOnClickListener {
                        callback?.retryPayment()
                        // Listeners are removed before cancel because cancel notifies listeners of
                        // the end, which would otherwise also run ProgressAnimatorListener.
                        animRef.element?.removeAllListeners()
                        animRef.element?.cancel()
                        resultDelivered = true
                        dismiss()
                    }

                // Fills the bar from 0 to 100 over 4000 ms; when it ends the payment goes ahead
                // (ProgressAnimatorListener) and the sheet closes.
                val anim = progressBar?.let { ObjectAnimator.ofInt(it, "progress", *intArrayOf(0, 100)) }
                if (anim != null) {
                    anim.duration = 4000L
                }
                // The listener gets this fragment and the same holder the cancel button uses.
                anim?.addListener(ProgressAnimatorListener(this, animRef))
                animRef.element = anim
                anim?.start()
            }
            // Reached only when the init model is missing, and nothing is shown.
            null -> {}
        }
    }

    /**
     * A BaseListener event dismisses without setting resultDelivered, so the host also receives
     * onSheetDismissed.
     */
    override fun onEvent() {
        dismiss()
    }

}
