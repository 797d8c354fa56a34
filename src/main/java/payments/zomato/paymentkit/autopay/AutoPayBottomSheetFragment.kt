/*
 * Shows auto pay as a bottom sheet in one of two modes. With init_data in its arguments it shows a
 * fixed header and an optional button that cancels auto pay. Without it, it fetches payment
 * methods and lists them through PaymentMethodAdapter. The fragment observes the view model's
 * LiveData for the list, loading state, popups, messages and the cancel result. Dismissing the
 * sheet finishes the host and is tracked as a cancellation unless a successful cancel came first.
 */
package payments.zomato.paymentkit.autopay

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import java.io.Serializable
import okhttp3.FormBody
import payments.zomato.bindTextAndColor
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentMethodAdapter
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.response.AutoPayBottomSheetData
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class AutoPayBottomSheetFragment : BottomSheetDialogFragment() {
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var submitButton: PaymentsButtonWithLoader
    internal lateinit var headerTitle: ZTextView
    internal lateinit var headerSubtitle: ZTextView
    private lateinit var crossButtonContainer: FrameLayout
    internal lateinit var paymentsNcv: PaymentsNoContentView

    /**
     * Stays null when the fragment has no activity at view creation; every use goes through ?., so
     * those calls are then skipped.
     */
    internal var viewModel: AutoPayBottomSheetViewModel? = null
    internal var adapter: PaymentMethodAdapter? = null
    private var initData: AutoPayBottomSheetData? = null
    internal var listener: PopupListener? = null
    /**
     * Cleared by a successful cancel, so onDismiss neither tracks a cancellation nor finishes the
     * activity again.
     */
    internal var shouldCancelOnDismiss = true

    /**
     * Returns a retry result: the data under key, plus status retry and is_auto_add_flow true,
     * then finishes the host with RESULT_OK; it does nothing when detached.
     */
    fun returnResult(data: Serializable?, key: String?) {
        val intent = Intent()
        intent.putExtra(key, data)
        intent.putExtra("status", "retry")
        intent.putExtra("is_auto_add_flow", true)
        activity?.let {
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context; if neither implements
        // PopupListener, popup requests are dropped.
        listener = ((parentFragment ?: context) as? PopupListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here.
        setStyle(DEFAULT_STYLE, R.style.PaymentsAppBottomSheetDialogTheme)
        arguments?.let {
            // A missing or differently typed init_data leaves initData null, which puts the sheet
            // into the fetched-list mode.
            val data = it.getSerializable("init_data") as? AutoPayBottomSheetData
            initData = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflaterCopy = View.inflate(
            ContextThemeWrapper(activity, R.style.PaymentsAppTheme),
            R.layout.payments_autopay_bottomsheet,
            container,
        )

        if (initData == null) {
            // Only the fetched-list mode gets BottomSheetHeightSetter, queued with post so it runs
            // after this method returns.
            inflaterCopy?.post(BottomSheetHeightSetter(inflaterCopy))
        }

        val constraintLayout: ConstraintLayout? = inflaterCopy?.findViewById(R.id.container)
        setBottomRoundOutline(constraintLayout, resources.getDimension(R.dimen.sushi_spacing_base))

        return inflaterCopy
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (shouldCancelOnDismiss) {
            PaymentTrackingHelper2.trackEventWithOptionals(
                "SDKPaymentMethodsBottomSheetScreenCancelled"
            )
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paymentsNcv = view.findViewById(R.id.payments_ncv)
        submitButton = view.findViewById(R.id.submit_button)
        headerTitle = view.findViewById(R.id.header_title)
        headerSubtitle = view.findViewById(R.id.header_subtitle)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        recyclerView = view.findViewById(R.id.recycler_view)

        paymentsNcv.setRetryClickListener {
            // Retries with an empty form body and an empty map, the same request that starts list
            // mode.
            viewModel?.repository?.fetchPaymentMethods(FormBody.Builder().build(), mutableMapOf())
        }
        crossButtonContainer.setOnClickListener {
            activity?.finish()
        }

        adapter = PaymentMethodAdapter(AutoPayListeners(this))
        recyclerView.adapter = adapter

        activity?.let {
            // ViewModelProvider keeps one instance per fragment across configuration changes, so
            // the factory lambda runs only the first time.
            viewModel = ViewModelProvider(this, ViewModelFactory {
                AutoPayBottomSheetViewModel(
                    AutoPayRepositoryImpl(),
                    PaymentOptionsListCurator(PaymentOptionsPageType.SELECT, it.application)
                )
            }).get(AutoPayBottomSheetViewModel::class.java)
        }

        viewModel?.let { vm ->
            vm.headerLiveData.observe(viewLifecycleOwner) {
                headerTitle.bindTextAndColor(it?.title, null)
            }
            vm.paymentMethodsListLiveData.observe(viewLifecycleOwner) {
                adapter?.submitList(it)
            }
            vm.cancelLoadingLiveData.observe(viewLifecycleOwner) {
                // Submit stays disabled while a cancel is loading, which blocks repeated cancels.
                submitButton.isEnabled = it != true
            }
            vm.cancelSuccessLoadingLiveData.observe(viewLifecycleOwner) {
                shouldCancelOnDismiss = false
                activity?.let { host ->
                    host.setResult(Activity.RESULT_OK)
                    host.finish()
                }
            }
            vm.cancelPopupLiveData.observe(viewLifecycleOwner) {
                listener?.onPopupRequested(it)
            }
            vm.cancelMessageLiveData.observe(viewLifecycleOwner) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
            vm.paymentMethodsLoadingLiveData.observe(viewLifecycleOwner) {
                // The no-content view, which holds the retry action, is visible only while this
                // flag is true.
                paymentsNcv.visibility = if (it == true) View.VISIBLE else View.GONE
            }
            vm.optionSelectionLiveData.observe(viewLifecycleOwner) {
                // Each selection change rebinds every row rather than only the rows it touched.
                adapter?.notifyDataSetChanged()
            }
        }

        // Fixed mode takes the header and button from init_data and fetches nothing; the run
        // branch fetches the list instead.
        initData?.let {
            paymentsNcv.visibility = View.GONE
            submitButton.setText(it.buttonData)
            headerTitle.bindTextAndColor(it.titleData, null)
            headerSubtitle.bindTextAndColor(it.subtitle1Data, null)

            // Without buttonData the sheet has no action, so the submit button is hidden.
            it.buttonData?.let {
                submitButton.visibility = View.VISIBLE
                submitButton.setOnClickListener {
                    viewModel?.cancelAutoPay()
                }
            } ?: run { submitButton.visibility = View.GONE }
        } ?: run { viewModel?.repository?.fetchPaymentMethods(FormBody.Builder().build(), mutableMapOf()) }
    }

    companion object {
        const val DEFAULT_STYLE: Int = DialogFragment.STYLE_NORMAL
    }

    /**
     * Implemented by the host, such as AutoPayBottomSheetActivity, to show the popups the view
     * model emits during a cancel.
     */
    interface PopupListener {
        fun onPopupRequested(popup: Popup?)
    }
}
