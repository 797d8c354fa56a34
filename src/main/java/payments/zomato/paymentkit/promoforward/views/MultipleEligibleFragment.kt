/*
 * Bottom-sheet dialog that lists the payment methods eligible for a promo and returns the user's
 * pick to the hosting activity as its result. onCreate reads the request and the response from the
 * arguments, and onViewCreated binds the views. onActivityCreated then builds the view model from
 * that data, attaches the adapter and observers, and dispatches each PaymentAction. A selection
 * either finishes at once through the finish helpers, or opens a wallet, bank or card activity
 * whose result comes back through onActivityResult to the same helpers. Each helper sets RESULT_OK
 * with one typed extra and closes the host activity.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.util.h
import com.zomato.edition.form.additional.views.SwitchObserver
import com.zomato.edition.poller.ActivityEventObserver
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline

import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.banksv2.ClickHandler
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.ObserverDispatcher as PaymentsObserverDispatcher
import payments.zomato.paymentkit.paymentmethodsv2.PaymentMethodsRepository
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.view.ScreenStateObserver
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.promoforward.viewmodels.MultipleEligibleViewModel
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class MultipleEligibleFragment : BottomSheetDialogFragment() {

    /**
     * Filled from the argument response in onCreate and handed to the view model factory; stays
     * null when there are no arguments.
     */
    var bottomSheetData: BottomSheetData? = null

    /**
     * Must be set in onCreate before a LINK_WALLET or ADD_CARD event reads it.
     */
    lateinit var promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
    /**
     * Assigned in onActivityCreated; both row listeners read it on every tap.
     */
    lateinit var viewModel: MultipleEligibleViewModel

    var multipleEligibleData: List<SectionDataItem>? = null

    /**
     * Bound in onViewCreated, which runs before onActivityCreated uses these views.
     */
    lateinit var titleView: ZTextView
    /**
     * Nullable, so a layout without the cross button just gets no click listener.
     */
    var crossButtonContainer: FrameLayout? = null
    lateinit var multipleEligibleRV: RecyclerView
    lateinit var noContentView: PaymentsNoContentView

    companion object {

        @JvmStatic
        fun finishWithUpiCollect(fragment: MultipleEligibleFragment, upiCollect: ZUPICollect) {
            val resultIntent = Intent()
            resultIntent.putExtra("upi_collect", upiCollect)
            PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsSelected", upiCollect.vpaID.toString(), "upi_collect")

            fragment.finishWithResult(resultIntent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so that the style is set before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)

        // Without arguments, the request stays uninitialized and both data fields stay null.
        arguments?.let {
            // The request and the response both come from the nested "page_data" bundle, not from
            // the top-level arguments.
            val pageData = it.getBundle("page_data") as Bundle
            promoBasedPaymentMethodRequest = pageData.getSerializable("promo_based_payment_method_request") as PromoBasedPaymentMethodRequest

            val promoForwardResponse = pageData.getSerializable("multiple_eligible_data") as PromoBasedPaymentMethodsResponse
            bottomSheetData = promoForwardResponse.bottomSheetDisplayData
            multipleEligibleData = promoForwardResponse.multipleEligibleData
        }
        // Logged on every onCreate, so a recreated fragment logs the impression again.
        PaymentTrackingHelper2.trackEventWithOptionals("SDKPromoPageBottomSheetImpression", "select")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The theme wrapper makes the inflated views use the app theme, whatever style the dialog
        // was given.
        val view =
                View.inflate(ContextThemeWrapper(activity, R.style.PaymentsAppTheme), R.layout.payments_multiple_eligible_frament,
                        container)

        // This local shadows the container parameter, so only the inner data_container gets the
        // bottom outline.
        val container = view?.findViewById<ConstraintLayout>(R.id.data_container)
        setBottomRoundOutline(container, resources.getDimension(R.dimen.sushi_spacing_base))

        return view
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lambda captures the fields set in onCreate. ViewModelProvider calls it only when
        // this fragment has no view model yet; otherwise the existing instance and its data are
        // reused.
        val factory = ViewModelFactory { MultipleEligibleViewModel(multipleEligibleData, bottomSheetData, requireActivity().application, PaymentMethodsRepository()) }
        viewModel = ViewModelProvider(this, factory).get(MultipleEligibleViewModel::class.java)
        // The adapter gets its row listeners from the provider object instead of from the fragment
        // directly.
        val adapter = MultipleEligibleAdapter(
                object : OptionListenersProvider {

                    // Created once and handed out on every request
                    private val optionListener = PaymentOptionListener(this@MultipleEligibleFragment)
                    private val expandableOptionListener = ExpandableOptionListener(this@MultipleEligibleFragment)

                    override fun getOptionListener(): PaymentOptionListener {
                        return optionListener
                    }

                    override fun getExpandableOptionListener(): ExpandableOptionListener {
                        return expandableOptionListener
                    }
                })
        // Safe here because onViewCreated has already bound the RecyclerView.
        multipleEligibleRV.adapter = adapter

        crossButtonContainer?.setOnClickListener(ClickHandler(this, 1))

        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // not added twice when the view is recreated.
        viewModel.titleLiveData.observe(
                viewLifecycleOwner,
                SwitchObserver(this, 14)
        )

        viewModel.sectionsView.observe(viewLifecycleOwner, ScreenStateObserver(adapter, 1))

        viewModel.errorMessageView.observe(viewLifecycleOwner, PaymentsObserverDispatcher(this, 1))

        viewModel.loadingView.observe(viewLifecycleOwner, ObserverDispatcher(this, 9))

        viewModel.progressView.observe(viewLifecycleOwner, ActivityEventObserver(this, 10))

        // Receives PaymentActions posted by the view model, and LINK_WALLET events posted by
        // ExpandableOptionListener.
        viewModel.actionEvents.observe(viewLifecycleOwner, EventObserver { paymentAction ->

            when (paymentAction.actions) {
                Actions.LINK_WALLET -> {

                    // If the fragment is detached, nothing is launched.
                    activity?.let { activity ->
                        val intent = Intent(activity, LinkWalletActivity::class.java)
                        val bundle = Bundle()
                        // If the payload is not an ExpandablePaymentOption, the bundle stays empty
                        // but the activity is still started.
                        val option = paymentAction.payload as? ExpandablePaymentOption

                        option?.let {
                            bundle.apply {
                                putString("WALLET_NAME", option.title)
                                putString("wallet_type", option.type)
                                putString("PAYMENT_CATEGORY", it.paymentCategory)
                                // Only the inner paymentMethodRequest is passed on, not the whole
                                // promo request.
                                putSerializable("payment_method_request", promoBasedPaymentMethodRequest.paymentMethodRequest)
                                // The label holds the option's input text, which
                                // ExpandableOptionListener places there.
                                putString("WALLET_PHONE_NO", paymentAction.label)
                            }

                            PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsOpenWalletLinking", it.type)
                        }

                        intent.putExtras(bundle)
                        // Request code 1 brings the linked wallet back through onActivityResult to
                        // finishWithWallet.
                        startActivityForResult(intent, 1)
                    }
                }

                Actions.ADD_VPA -> {
                    // Any payload that is not a ZUPICollect is ignored, and the sheet stays open.
                    val upiCollect = paymentAction.payload as? ZUPICollect
                    upiCollect?.let {
                        finishWithUpiCollect(this, upiCollect)
                    }
                }

                Actions.ADD_CARD -> {
                    // Requires a PaymentOption payload whose optionObject is a Subtype; either
                    // cast throws ClassCastException otherwise.
                    val paymentOption = paymentAction.payload as PaymentOption
                    val intent = Intent(activity, ZomatoAddCardActivity::class.java)
                    intent.putExtra("subtype", paymentOption.optionObject as Subtype)
                    intent.putExtra("source", "promo_wall")
                    // Passes on the promo data, and the "promo_wall" source above, so that the
                    // card screen knows it was opened from this sheet.
                    intent.putExtra("promo_data", promoBasedPaymentMethodRequest.promoData)
                    PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsOpenCardAddition")
                    // Request code 3 brings the new card back through onActivityResult, but only
                    // on RESULT_OK.
                    startActivityForResult(intent, 3)
                }

                Actions.SELECT -> {
                    // A null payload or optionObject, or a type with no branch below, matches
                    // nothing and leaves the sheet open.
                    val paymentOption = paymentAction.payload as? PaymentOption

                    when (val option = paymentOption?.optionObject) {
                        is Subtype -> {
                            val resultIntent = Intent()
                            resultIntent.putExtra("generic_payment_method", option)
                            PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsSelected", option.id.toString(),
                                                                           "generic_payment_method")

                            finishWithResult(resultIntent)
                        }
                        is ZUPICollect -> finishWithUpiCollect(this, option)
                        is ZWallet -> finishWithWallet(option)
                        is ZCard -> finishWithCard(option)
                        is ZUpi -> {
                            val resultIntent = Intent()

                            resultIntent.putExtra("upi_data", option)
                            PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsSelected",
                                                                           option.upiId.toString(), "upi")
                            finishWithResult(resultIntent)
                        }
                        is ZBank -> finishWithBank(
                                option,
                                when (paymentOption.optionType) {
                                    PaymentOptionType.BANK -> "saved_bank"
                                    PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                    else -> ""
                                }
                        )
                        is ZPayOnDelivery -> {
                            val resultIntent = Intent()
                            resultIntent.putExtra("saved_pay_on_delivery", option)

                            PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsSelected",
                                                                           option.id.toString(), "pay_on_delivery")

                            finishWithResult(resultIntent)
                        }
                    }
                }
                // Only a PaymentOption payload with a non-null optionObject opens the bank list.
                Actions.SHOW_BANKS -> {
                    activity?.let {
                        val intent = Intent(activity, BankOptionsActivity::class.java)
                        (paymentAction.payload as? PaymentOption)?.let { paymentOption ->
                            paymentOption.optionObject?.let { optionObject ->
                                val type = when ((optionObject as? Subtype)?.type) {
                                    "netbanking" -> BankTypes.NETBANKING
                                    "bank_transfer" -> BankTypes.BANK_TRANSFER
                                    else -> {
                                        // Any optionObject that is not a Subtype casts to null and
                                        // lands here. For example, a ZCard is logged as
                                        // SDKInvalidBankType and still opens the NETBANKING list.
                                        PaymentTrackingHelper2.trackEventWithOptionals("SDKInvalidBankType",
                                                                                       (optionObject as? Subtype)?.type)
                                        BankTypes.NETBANKING
                                    }
                                }
                                PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsOpenBankSelection",
                                                                               (optionObject as? Subtype)?.type)
                                intent.putExtra("bank_type", type)
                                // Request code 2 brings the chosen bank back through
                                // onActivityResult.
                                startActivityForResult(intent, 2)
                            }
                        }
                    }
                }

                else -> {
                }
            }
        })
    }

    /**
     * Implemented in onActivityCreated by an object that gives the adapter one
     * PaymentOptionListener and one ExpandableOptionListener, both bound to this fragment.
     */
    interface OptionListenersProvider {
        fun getOptionListener(): PaymentOptionListener

        fun getExpandableOptionListener(): ExpandableOptionListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1: wallet linking, 2: bank selection, 3: card addition
        when (requestCode) {
            // The wallet result is used whatever the resultCode; a missing or non-ZWallet extra
            // does nothing.
            1 -> {
                val wallet = data?.extras?.getSerializable("linked_wallet") as? ZWallet
                wallet?.let {
                    finishWithWallet(it)
                }
            }
            // The "saved_bank" extra is checked before "bank_transfer", and each extra that is
            // present goes to finishWithBank under its own key.
            2 -> {
                val savedBank = data?.extras?.getSerializable("saved_bank")
                val bankTransfer = data?.extras?.getSerializable("bank_transfer")

                if (savedBank != null) {
                    finishWithBank(savedBank as ZBank, "saved_bank")
                }

                if (bankTransfer != null) {
                    (bankTransfer as? ZBank)?.let {
                        finishWithBank(it, "bank_transfer")
                    }
                }
            }

            3 -> {
                // Only card addition checks RESULT_OK; the wallet and bank branches rely on the
                // extras being present.
                if (resultCode == Activity.RESULT_OK) {
                    val card = data?.extras?.getSerializable("card")
                    // The returned card is converted to the ZCard form that finishWithCard sends;
                    // a null result leaves the sheet open.
                    val savedCard = PaymentUtils.toZCard(card as ZomatoCard)
                    if (savedCard != null) {
                        finishWithCard(savedCard)
                    }
                }

            }
        }
    }

    /**
     * extra is the intent key, so the receiver can tell a saved bank from a bank transfer, while
     * tracking uses "bank_type" for both.
     */
    fun finishWithBank(bank: ZBank, extra: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(extra, bank)
        PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsSelected", bank.id.toString(), "bank_type")
        finishWithResult(resultIntent)
    }

    /**
     * Sends the card under "saved_card" and logs its cardId.
     */
    fun finishWithCard(card: ZCard) {
        val resultIntent = Intent()
        resultIntent.putExtra("saved_card", card)
        PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsSelected", card.cardId.toString(), "card")

        finishWithResult(resultIntent)
    }

    /**
     * Uses the same "linked_wallet" key that the wallet-linking activity returns, so the wallet is
     * passed through unchanged.
     */
    fun finishWithWallet(wallet: ZWallet) {
        val resultIntent = Intent()
        resultIntent.putExtra("linked_wallet", wallet)
        PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsSelected", wallet.wallet_id.toString(), "wallet")
        finishWithResult(resultIntent)
    }

    /**
     * View references are bound here, before onActivityCreated, which uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(h(this, 22, view))
        titleView = view.findViewById(com.appsflyer.R.id.title)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        multipleEligibleRV = view.findViewById(R.id.multiple_eligible_rv)
        noContentView = view.findViewById(R.id.payments_no_content)
    }

    /**
     * Back press or an outside tap closes the host activity without setting a result here, so it
     * returns whatever result was set earlier, or RESULT_CANCELED by default.
     */
    override fun onCancel(dialog: DialogInterface) {
        PaymentTrackingHelper2.trackEventWithOptionals("SDKPromoPageBottomSheetDismissed")
        activity?.finish()
    }

    /**
     * Every finish helper in this fragment ends here; if the fragment is detached, no result is
     * set and nothing is finished.
     */
    fun finishWithResult(resultIntent: Intent) {
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }
}
