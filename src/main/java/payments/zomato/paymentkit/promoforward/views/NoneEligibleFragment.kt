/*
 * Shows a bottom sheet whose title and item list come from a NoneEligibleViewModel built from the
 * request, section and sheet data that onCreate unpacks from the "page_data" bundle. Row taps go
 * through two listener classes to the view model, which emits action events. The fragment turns
 * these events into launches of LinkWalletActivity or ZomatoAddCardActivity. When one succeeds, it
 * passes the linked wallet or saved card back as the hosting activity's result and finishes that
 * activity. Cancelling the sheet, or backing out of wallet linking, also finishes the activity.
 * The call order matters: onCreate fills the lateinit data, and onViewCreated finds the
 * RecyclerView, before onActivityCreated uses both.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.ObserverDispatcher
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.view.ScreenStateObserver
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter
import payments.zomato.paymentkit.promoforward.viewmodels.NoneEligibleViewModel
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.wallets.ZWallet

class NoneEligibleFragment : BottomSheetDialogFragment() {

    /**
     * These fields are set in onCreate from the arguments. Without arguments they stay unset, and
     * building the view model throws.
     */
    lateinit var promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
    lateinit var noneEligibleData: SectionDataItem
    /**
     * This may be null when the bundle has no sheet data, and it is passed to the view model as
     * is.
     */
    var bottomSheetData: BottomSheetData? = null
    lateinit var viewModel: NoneEligibleViewModel

    var titleView: ZTextView? = null
    var crossButtonContainer: FrameLayout? = null
    lateinit var noneEligibleRV: RecyclerView

    /**
     * Handed to the adapter so rows can obtain the click listeners that forward taps to this
     * fragment's view model.
     */
    interface NoneEligibleListener {
        fun getPaymentOptionListener(): PaymentOptionClickListener
        fun getExpandableOptionListener(): ExpandableOptionListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The lambda runs only when the provider has no view model for this fragment yet. A
        // retained view model keeps the data it was first built with.
        val factory =
            ViewModelFactory {
                NoneEligibleViewModel(
                    noneEligibleData,
                    bottomSheetData,
                    resources,
                    promoBasedPaymentMethodRequest)
            }
        viewModel =
            ViewModelProvider(this, factory).get(NoneEligibleViewModel::class.java)

        // Each listener is created once here and returned on every call, so all rows share the
        // same two instances.
        val listener = object : NoneEligibleListener {
            private val paymentOptionListener = PaymentOptionClickListener(this@NoneEligibleFragment)
            private val expandableOptionListener = ExpandableOptionListener(this@NoneEligibleFragment)
            override fun getPaymentOptionListener(): PaymentOptionClickListener {
                return paymentOptionListener
            }

            override fun getExpandableOptionListener(): ExpandableOptionListener {
                return expandableOptionListener
            }
        }

        val adapter = NoneEligibleAdapter(listener)
        noneEligibleRV.adapter = adapter
        crossButtonContainer?.setOnClickListener {
            dismiss()
        }
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.titleLiveData.observe(viewLifecycleOwner, ScreenStateObserver(this, 2))
        viewModel.itemsView.observe(viewLifecycleOwner, ObserverDispatcher(adapter, 2))
        // Only LINK_WALLET and ADD_CARD are handled. Every other action is ignored.
        viewModel.actionEvents.observe(viewLifecycleOwner, EventObserver { action ->
            when(action.actions){
                Actions.LINK_WALLET -> {
                    val intent = Intent(activity, LinkWalletActivity::class.java)
                    val bundle = Bundle()
                    // The payload must be a Subtype for this action, or the cast throws.
                    val wallet = action.payload as Subtype
                    bundle.putSerializable("walletsubtype", wallet)
                    // The label is forwarded as the phone number extra only when it is present.
                    action.label?.let {
                        bundle.putSerializable("WALLET_PHONE_NO", it)
                    }
                    intent.putExtras(bundle)
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKPromoPageAddPaymentMethodOpened",
                        "wallet",
                        wallet.type
                    )
                    // The outcome arrives in onActivityResult under this request code.
                    startActivityForResult(intent, REQUEST_CODE_LINK_WALLET)
                }
                Actions.ADD_CARD -> {
                    val subType = action.payload as Subtype
                    val intent = Intent(activity, ZomatoAddCardActivity::class.java)
                    intent.putExtra(SUBTYPE_KEY, subType)
                    intent.putExtra(SOURCE_KEY, PROMO_WALL)
                    // The promo data travels with the fixed "promo_wall" source, so the card
                    // screen receives the request's promo context.
                    intent.putExtra(PROMO_DATA_KEY, promoBasedPaymentMethodRequest.promoData)
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKPaymentOptionsOpenCardAddition",
                    )
                    startActivityForResult(
                        intent, REQUEST_CODE_ADD_CARD)
                }
                else -> {}
            }
        })
    }

    /**
     * Plain taps do nothing. Both the option action and a long press call onSectionClicked(null),
     * but only when the action is "add_card". Every other action is ignored.
     */
    class PaymentOptionClickListener(private val fragment: NoneEligibleFragment)
        : PaymentOptionViewHolder.PaymentOptionListener {

        override fun onItemClick(view: View, item: PaymentOption) {

        }

        override fun onOptionAction(item: PaymentOption) {
            if(item.action == "add_card"){
                fragment.viewModel.onSectionClicked(null)
            }
        }

        override fun onItemLongClick(view: View, item: PaymentOption) {
            if(item.action == "add_card"){
                fragment.viewModel.onSectionClicked(null)
            }
        }
    }

    /**
     * Input is forwarded only when the row holds non-null entered text. A null input produces no
     * call.
     */
    class ExpandableOptionListener(private val fragment: NoneEligibleFragment)
        : ExpandablePaymentViewHolder.OptionActionListener{
        override fun onAction(item: ExpandablePaymentOption) {
            item.inputText?.let {
                fragment.viewModel.onSectionClicked(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_CODE_LINK_WALLET -> {
                if(resultCode == Activity.RESULT_OK){
                    // A RESULT_OK result must carry a ZWallet under "linked_wallet", or this cast
                    // throws.
                    val wallet = data?.extras?.getSerializable("linked_wallet") as ZWallet
                    val returnIntent = Intent()
                    returnIntent.putExtra("linked_wallet", wallet)
                    activity?.setResult(Activity.RESULT_OK,
                        returnIntent)
                    activity?.finish()
                } else {
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKPromoPageAddPaymentMethodBackTapped",
                        "wallet",
                        noneEligibleData.paymentMethodObject?.type,
                    )
                    activity?.finish()
                }
            }
            // A result other than OK leaves the sheet open. If conversion of the returned card
            // yields null, nothing happens either.
            REQUEST_CODE_ADD_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    val savedCard = PaymentUtils.toZCard(data?.extras?.getSerializable("card") as ZomatoCard)
                    if (savedCard != null) {
                        val returnIntent = Intent()
                        returnIntent.putExtra(SAVED_CARD_KEY, savedCard)
                        activity?.setResult(
                            Activity.RESULT_OK,
                            returnIntent
                        )
                        activity?.finish()
                    }
                }
            }
        }
    }


    /**
     * Cancelling the sheet tracks the dismissal and finishes the hosting activity, so the sheet
     * and the screen close together.
     */
    override fun onCancel(dialog: DialogInterface) {
        PaymentTrackingHelper2.trackEventWithOptionals("SDKPromoPageBottomSheetDismissed")
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        arguments?.let {
            // When arguments exist, "page_data" must be present, or the cast throws. The nullable
            // cast lets the sheet data be absent.
            val pageData = it.getBundle("page_data") as Bundle
            promoBasedPaymentMethodRequest = pageData.getSerializable("promo_based_payment_method_request") as PromoBasedPaymentMethodRequest
            noneEligibleData = pageData.getSerializable("none_eligible_data") as SectionDataItem
            bottomSheetData = pageData.getSerializable("bottom_sheet_data") as BottomSheetData?
        }
        // The impression is tracked on every onCreate, including when the fragment is recreated.
        PaymentTrackingHelper2.trackEventWithOptionals("SDKPromoPageBottomSheetImpression",
            "link")
    }

    companion object {
        /**
         * These codes tell the two launched screens' results apart in onActivityResult.
         */
        const val REQUEST_CODE_LINK_WALLET = 100
        const val REQUEST_CODE_ADD_CARD = 101
        private const val PROMO_WALL = "promo_wall"
        private const val SUBTYPE_KEY = "subtype"
        private const val SOURCE_KEY = "source"
        private const val PROMO_DATA_KEY = "promo_data"
        private const val SAVED_CARD_KEY = "saved_card"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated through a PaymentsAppTheme wrapper, so its styles resolve from
        // that theme rather than from the hosting activity's theme.
        val view = View.inflate(ContextThemeWrapper(activity, R.style.PaymentsAppTheme),
            R.layout.payments_none_eligible_frament, container)
        setBottomRoundOutline(view?.findViewById<ConstraintLayout>(R.id.data_container), resources.getDimension(R.dimen.sushi_spacing_base))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is posted so that it runs after the view is placed in the dialog, when
        // design_bottom_sheet can be found.
        view.post{
            val dialog = dialog as? BottomSheetDialog
            dialog?.let{
                val bottomSheet =
                    it.findViewById<View>(com.application.zomato.R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                val layoutParams = view.layoutParams
                // The content height and the peek height are both 70% of the screen. For example,
                // a 2000 px screen gives 1400 px for each, so the collapsed sheet shows the whole
                // content.
                layoutParams.height = (resources.displayMetrics.heightPixels * 0.70).toInt()
                view.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.70).toInt()
            }
        }
        // These lookups must happen here, because onActivityCreated runs later and reads
        // noneEligibleRV.
        titleView = view.findViewById(R.id.title)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        noneEligibleRV = view.findViewById(R.id.none_eligible_rv)
    }
}
