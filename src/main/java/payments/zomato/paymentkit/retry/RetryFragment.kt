/*
 * Shows a bottom sheet of other payment options after a failed payment and returns the chosen
 * option to the host activity. onViewCreated reads the arguments, builds RetryPaymentViewModel
 * through a local factory, wires the list adapter and click listeners, then binds the view model's
 * LiveData to the views. Option clicks go to the view model. The result reaches the activity
 * through finishWithResult, either from the view model's flow or from onActivityResult for the
 * full options page. Any dismissal of the sheet also finishes the activity.
 */
package payments.zomato.paymentkit.retry

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.form.additional.views.SwitchObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.banksv2.ClickHandler
import payments.zomato.paymentkit.cards.recachecard.CardCvvClickListener
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.promoforward.views.ActionClickListener
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder.PaymentOptionListener
import payments.zomato.paymentkit.retry.recyclerview.RetryItemAdapter
import payments.zomato.paymentkit.retry.recyclerview.RetryItemStyle
import payments.zomato.paymentkit.retry.repository.RetryRepository
import payments.zomato.paymentkit.retry.viewmodel.RetryPaymentViewModel

/**
 * Bottom sheet offering other payment options after a payment failed. The chosen option goes back
 * to the host activity as its result. Arguments use the keys RetryIntentHelper puts in page_data.
 */
class RetryFragment : BaseBottomSheetProviderFragment() {

    /**
     * Gives the retry list's option rows their click listener.
     */
    interface OptionListenerProvider {
        /**
         * Both click paths and the action path of each row go through this one listener, so the
         * adapter holds no click logic of its own.
         */
        val optionListener: PaymentOptionListener
    }

    /**
     * The lateinit fields are set in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retryViewModel: RetryPaymentViewModel
    lateinit var paymentMethodRequest: PaymentMethodRequest
    lateinit var rvTitle: ZTextView
    lateinit var subTitle: ZTextView
    lateinit var noContentView: PaymentsNoContentView
    var footerButton: ZButton? = null
    var linearLayout: LinearLayout? = null
    var placeholderView: View? = null
    var imageView: ZRoundedImageView? = null
    var crossButtonContainer: FrameLayout? = null
    /**
     * Copied from the arguments; either is null when its key is missing.
     */
    var trackId: String? = null
    var flowType: String? = null

    // Share of the screen height the sheet opens to; the view model's heightRatio replaces it.
    var peekRatio: Double = 0.7

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built in onCreateDialog, or the sheet
        // keeps the default dialog theme.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Wrapping the activity in PaymentsAppTheme lets the layout's themed attributes resolve
        // the same way whatever theme the host activity uses.
        return View.inflate(ContextThemeWrapper(activity, R.style.PaymentsAppTheme), R.layout.payments_retry_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvTitle = view.findViewById(R.id.rv_title)
        subTitle = view.findViewById(R.id.sub_title)
        noContentView = view.findViewById(R.id.payments_ncv)
        footerButton = view.findViewById(R.id.footer_button)
        linearLayout = view.findViewById(R.id.container)
        placeholderView = view.findViewById(R.id.placeholder_view)
        imageView = view.findViewById(R.id.image_view)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        // A missing bundle becomes an empty one, but payment_method_request and payment_instrument
        // are still required: the non-null casts below throw when their keys are absent. The other
        // keys may be missing and then give null.
        val args = arguments ?: Bundle()
        paymentMethodRequest = args.getSerializable("payment_method_request") as PaymentMethodRequest
        val paymentInstrument = args.getSerializable("payment_instrument") as PaymentInstrument
        val orderId = args.getSerializable("order_id") as String?
        trackId = args.getSerializable("track_id") as String?
        flowType = args.getSerializable("flow_type") as String?
        val message = args.getSerializable("message") as String?

        val app = requireActivity().application
        // RetryPaymentViewModel takes constructor arguments, so it needs a factory. The provider
        // calls create only when this fragment's store has no instance yet, so after a
        // configuration change the existing view model, with its first arguments, is reused.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RetryPaymentViewModel(
                    paymentMethodRequest,
                    paymentInstrument,
                    null,
                    app,
                    RetryItemStyle(app, null, message),
                    RetryRepository(PaymentSdkState.paymentService),
                    orderId,
                    flowType
                ) as T
        }
        retryViewModel = ViewModelProvider(this, factory).get(RetryPaymentViewModel::class.java)

        // A long click does nothing. A tap and a row's own action both end in
        // onPaymentOptionClicked, so the two behave the same.
        val adapter = RetryItemAdapter(object : OptionListenerProvider {
            override val optionListener: PaymentOptionListener = object : PaymentOptionListener {
                override fun onItemClick(view: View, option: PaymentOption) {
                    retryViewModel.onPaymentOptionClicked(option)
                }

                override fun onItemLongClick(view: View, option: PaymentOption) {}

                override fun onOptionAction(option: PaymentOption) {
                    retryViewModel.onPaymentOptionClicked(option)
                }
            }
        })
        // Adapter and layout manager are set before the observers below, so the first submitList
        // already has a list to fill.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        crossButtonContainer?.setOnClickListener(CardCvvClickListener(this, 5))
        footerButton?.setOnClickListener(ClickHandler(this, ClickHandler.SHOW_RETRY_PAGE_DATA_TYPE))
        noContentView.setOnClickListener(ActionClickListener(this, 1))

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed. It is not tied to the fragment, which outlives the view.
        with(retryViewModel) {
            // The observer does nothing. It only keeps retryPaymentMethods active for as long as
            // the view lives.
            retryPaymentMethods.observe(viewLifecycleOwner, Observer { })
            // Null entries are dropped before they reach the adapter. A null list is passed on as
            // null.
            items.observe(viewLifecycleOwner, Observer { adapter.submitList(it?.filterNotNull()) })
            title.observe(viewLifecycleOwner, RetryViewObserver(this@RetryFragment, 0))
            // loading has two observers: one for the view state and one for the footer button.
            loading.observe(viewLifecycleOwner, RetryViewObserver(this@RetryFragment, 1))
            loading.observe(viewLifecycleOwner, RetryButtonObserver(this@RetryFragment, 1))
            subtitle.observe(viewLifecycleOwner, RetryOptionObserver(this@RetryFragment, 0))
            action.observe(viewLifecycleOwner, RetryOptionObserver(this@RetryFragment, 1))
            buttonData.observe(viewLifecycleOwner, RetryButtonObserver(this@RetryFragment, 0))
            colorData.observe(viewLifecycleOwner, SwitchObserver(this@RetryFragment, 15))
            imageData.observe(viewLifecycleOwner, AddressViewObserver(this@RetryFragment, 15))
            // A null ratio keeps the last peekRatio, for example the default 0.7. In both cases
            // the runnable is posted again, so a ratio that arrives after the first layout is
            // still applied.
            heightRatio.observe(viewLifecycleOwner, Observer { ratio ->
                ratio?.let { peekRatio = it }
                view.post(SwitchedActionRunnable(this@RetryFragment, 16, view))
            })
        }
        // Posting defers the runnable until the current layout pass is done and the view is
        // attached. It runs once at start and again on each heightRatio update.
        view.post(SwitchedActionRunnable(this, 16, view))
    }

    /**
     * Closing the sheet, by the cross button, swipe or back, also closes the host activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The activity only hosts this sheet, so it is finished together with the sheet. Otherwise
        // an empty screen would be left behind.
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 2 is the full options page opened from the marker row; its choice is passed on.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // placeOrder is false here because the intent from the options page carries a chosen
            // option.
            finishWithResult(data, false)
        }
    }

    /**
     * Hands the chosen option to the host activity and closes it. placeOrder is true for the
     * footer's dismiss_and_place_order action, whose intent carries no option.
     */
    @Suppress("UNUSED_PARAMETER")
    fun finishWithResult(resultIntent: Intent, placeOrder: Boolean) {
        // The result has to be set before finish, so that the caller receives it in its
        // onActivityResult.
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }
}
