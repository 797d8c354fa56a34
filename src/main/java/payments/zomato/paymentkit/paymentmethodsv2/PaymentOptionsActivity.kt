/*
 * Hosts the payment options screen in either a manage or a select mode, read from the launching
 * intent. It builds a PaymentOptionsViewModel from that mode and the payment method request. The
 * view model's LiveData drive the list, header, warning banner, toasts and action events, while
 * the listener classes handed to PaymentMethodAdapter call back into the public viewModel, page
 * and selectedCard fields. Child screens report back through onActivityResult by request code:
 * manage pages mostly refetch, and select pages finish with the chosen bank, card, VPA or wallet.
 * Card verification runs in two hops: request 10 or 7 into handlePaymentResponse, then request 11.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.events.EventBus
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.resolveColorData
import okhttp3.FormBody
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.databinding.AbstractPaymentMethodsBinding
import payments.zomato.paymentkit.flowfactory.helper.FlowRouter
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentMethodAdapter
import payments.zomato.paymentkit.recyclerviewcomponents.banner.LazyBannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder
import payments.zomato.paymentkit.tokenisation.PopupAlertHelper
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.ui.android.utils.setLightStatusBar
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.wallet.WalletEventKeys

class PaymentOptionsActivity : BaseActivity() {

    /**
     * Set once in onCreate from the intent. The listeners read it through pageTrackingName, so
     * none of them may run before onCreate has assigned it.
     */
    lateinit var page: PaymentOptionsPageType
    var billTotalToolbar: Toolbar? = null
    var toolbar: Toolbar? = null
    var pageTitle: ZTextView? = null
    var bannerBody: ZTextView? = null
    var pageSubtitle: ZTextView? = null
    var bannerIcon: ZIconFontTextView? = null
    var bannerContainer: View? = null
    var backButton: ZTextView? = null
    var separator: ZSeparator? = null
    var paymentOptionsList: RecyclerView? = null
    var progressView: View? = null
    /**
     * Read from the intent together with page and handed to the view model factory. onCreate
     * throws if either value is absent or of the wrong type.
     */
    lateinit var paymentMethodRequest: PaymentMethodRequest
    lateinit var binding: AbstractPaymentMethodsBinding
    lateinit var viewModel: PaymentOptionsViewModel
    /**
     * Filled by handlePaymentResponse and read later by the request 11 branch to choose the
     * success or failure popup. While it is null, a null popup state is passed to showAlertBox.
     */
    var tokenisationPopup: TokenisationPopupWrapper? = null
    /**
     * Set by PaymentOptionListener before a verification launch, or from the tokenisation result
     * of request 7. Its card id feeds the tracking events and the PaymentRequest, and becomes an
     * empty string when the card is null.
     */
    var selectedCard: ZCard? = null

    /**
     * Accumulated vertical scroll distance in pixels, built from dy deltas rather than read from
     * the RecyclerView.
     */
    var scrollOffset = 0
    /**
     * Last colour applied to the toolbar and status bar. Because it starts at indigo 050, a first
     * request for that same colour does nothing.
     */
    var statusBarColor: Int = ResourceHelper.getColor(R.color.sushi_indigo_050)

    var scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Example: from 0, scrolling down by 8 gives 8, which is above the threshold of 5, so
            // the toolbar turns white and the separator shows. Scrolling back by 10 gives max(0,
            // -2) = 0, which restores indigo and hides the separator.
            scrollOffset = Math.max(0, scrollOffset + dy)

            // Every scroll event calls applyToolbarColor, which skips the work when the resolved
            // colour has not changed.
            if (scrollOffset > 5) {
                applyToolbarColor(ColorData("white"))
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
                applyToolbarColor(ColorData("indigo", "050"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.payments_activity_payment_options)

        billTotalToolbar = findViewById(R.id.billTotalToolBar)
        separator = findViewById(R.id.separator)
        pageTitle = findViewById(R.id.page_title)
        bannerBody = findViewById(R.id.banner_body)
        bannerIcon = findViewById(R.id.banner_icon)
        bannerContainer = findViewById(R.id.banner_container)
        pageSubtitle = findViewById(R.id.page_subtitle)
        backButton = findViewById(R.id.back_button)
        toolbar = findViewById(R.id.toolbar)
        paymentOptionsList = findViewById(R.id.payment_options_list)

        // Both extras are required: a missing bundle, a missing key or a value of another type
        // throws RuntimeException, and the screen is never built.
        page = intent.extras?.getSerializable("page_option_page_type") as? PaymentOptionsPageType ?: throw RuntimeException("[CRASH] SDK could not figure out the request is for select or manage")
        paymentMethodRequest = intent.extras?.getSerializable("payment_method_request") as? PaymentMethodRequest ?: throw RuntimeException("[CRASH] payment methods request not present")

        progressView?.visibility = View.GONE
        billTotalToolbar?.visibility = View.VISIBLE

        // The bill total toolbar becomes the action bar, and the back button finishes the activity
        // instead of a home-as-up arrow.
        setSupportActionBar(billTotalToolbar)
        backButton?.setOnClickListener { finish() }
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Only MANAGE sets the title here; headerData may overwrite it once the view model emits.
        when (page) {
            PaymentOptionsPageType.MANAGE -> pageTitle?.text = getString(R.string.payments_manage_payment_methods_title)
            else -> {
            }
        }

        toolbar?.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))

        binding = AbstractPaymentMethodsBinding.bind(findViewById(R.id.payment_options_container))
        // Removing the listener first ensures it is registered at most once on this list.
        paymentOptionsList?.removeOnScrollListener(scrollListener)
        paymentOptionsList?.addOnScrollListener(scrollListener)

        // ViewModelProvider reuses an existing view model for this activity across configuration
        // changes, so the factory lambda runs only when none exists yet.
        viewModel = ViewModelProvider(this, ViewModelFactory {
            PaymentOptionsViewModel(page, paymentMethodRequest, application)
        }).get(PaymentOptionsViewModel::class.java)

        // fetchData runs on every onCreate, including after a configuration change that kept the
        // view model.
        viewModel.fetchData()

        val repository = viewModel.repository
        // Country details are requested with an empty form body, and InitializeSdkCallback
        // receives the same repository the view model uses.
        PaymentSdkState.getApiService().getCountryDetails(FormBody.Builder().build()).enqueue(InitializeSdkCallback(repository))

        // Setting the lifecycle owner lets the data-bound layout observe the view model's
        // LiveData.
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        // Each listener is built once per provider and returned for every bind, and every one of
        // them calls back into this activity.
        val csItemProvider = PaymentMethodAdapter(object : PaymentOptionsItemProvider {
            private val textHeaderV2Listener = TextHeaderV2Listener(this@PaymentOptionsActivity)
            private val textHeaderListener = TextHeaderListener(this@PaymentOptionsActivity)
            private val imageHeaderListener = ImageHeaderListener(this@PaymentOptionsActivity)
            private val paymentOptionListener = PaymentOptionListener(this@PaymentOptionsActivity)
            private val sectionFooterListener = SectionFooterListener(this@PaymentOptionsActivity)
            private val expandableOptionListener = ExpandableOptionListener(this@PaymentOptionsActivity)
            private val bannerTapListener = BannerTapListener(this@PaymentOptionsActivity)

            override fun getPaymentMethodOptionItem(): PaymentOptionViewHolder.PaymentOptionListener {
                return paymentOptionListener
            }

            override fun getExpandablePaymentOptionItem(): ExpandablePaymentViewHolder.OptionActionListener {
                return expandableOptionListener
            }

            override fun getSectionFooterItem(): SectionFooterViewHolder.SectionFooterListener {
                return sectionFooterListener
            }

            override fun getBannerItem(): LazyBannerViewHolder.BannerCallback {
                return bannerTapListener
            }

            override fun getTextHeaderItem(): SectionTextHeaderViewHolder.SectionTextHeaderListener {
                return textHeaderListener
            }

            override fun getImageHeaderItem(): ImageHeaderViewHolder.ClickListener {
                return imageHeaderListener
            }

            override fun getSecondaryTextHeaderItem(): TextHeaderV2ViewHolder.TextHeaderListener {
                return textHeaderV2Listener
            }
        })

        binding.paymentOptionsList.adapter = csItemProvider

        // Each emitted section list is handed to the adapter through submitList.
        viewModel.sections.observe(this) {
            csItemProvider.submitList(it)
        }

        // The subtitle is shown only when it is non-null, and a later emission without one never
        // hides it again.
        viewModel.headerData.observe(this) {
            pageTitle?.setText(it.title)
            it.subtitle?.let { subtitle ->
                pageSubtitle?.setText(subtitle)
                pageSubtitle?.visibility = View.VISIBLE
            }
        }

        // The banner container is made visible on every emission, even when the emitted data is
        // null.
        viewModel.warningBannerData.observe(this) {
            bannerContainer?.visibility = View.VISIBLE
            bannerIcon?.text = it?.iconCode
            bannerBody?.text = it?.body
        }

        // Actions go through AddressViewObserver kind 13: selecting an option finishes the
        // activity with it on SELECT pages; adding a card, linking a wallet and showing banks open
        // their screens.
        viewModel.actionEventsLive.observe(this, AddressViewObserver(this, 13))

        viewModel.textState.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // Retry from the empty state reruns the same fetch as onCreate.
        binding.noContentView.setRetryClickListener {
            viewModel.fetchData()
        }
    }

    /**
     * Routes child screen results by request code. Manage pages mostly refetch through
     * viewModel.fetchData, while select pages turn the returned item into this activity's own
     * result and finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Started by PaymentOptionListener.onItemClick. A successful result that carries a
            // make_payment_response continues in handlePaymentResponse; anything else is dropped.
            10 -> {
                if (resultCode == Activity.RESULT_OK) {
                    (data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse)?.let {
                        handlePaymentResponse(it)
                    }
                }
            }
            // Started by handlePaymentResponse. Only a status of exactly "success" shows the
            // success popup. Any other status, including a missing one, shows the failure popup,
            // and so does a cancelled result; both outcomes refetch.
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val status = data?.extras?.getString("status")
                    if (status == "success") {
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKVerifiedSuccessLoaded",
                            selectedCard?.cardId?.toString() ?: "",
                            pageTrackingName(page)
                        )

                        PopupAlertHelper.showAlertBox(
                            supportFragmentManager,
                            tokenisationPopup?.successState,
                            false
                        )

                    } else {
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKVerifiedFailLoaded",
                            selectedCard?.cardId?.toString() ?: "",
                            pageTrackingName(page)
                        )

                        PopupAlertHelper.showAlertBox(
                            supportFragmentManager,
                            tokenisationPopup?.failureState,
                            false
                        )
                    }
                    viewModel.fetchData()
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKVerifiedFailLoaded",
                        selectedCard?.cardId?.toString() ?: "",
                        pageTrackingName(page)
                    )
                    PopupAlertHelper.showAlertBox(
                        supportFragmentManager,
                        tokenisationPopup?.failureState,
                        false
                    )

                    viewModel.fetchData()
                }
            }

            // On select pages, the returned VPA and section title become this activity's result,
            // and the title falls back to an empty string.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (page) {
                        PaymentOptionsPageType.MANAGE -> {
                            viewModel.fetchData()
                        }
                        PaymentOptionsPageType.SELECT -> {
                            // Get VPA from data
                            val upi = data?.extras?.getSerializable("linked_vpa")
                            val title = data?.extras?.getString("section_title", "") ?: ""

                            // Send back the new vpa
                            finishWithUpiCollect(
                                title,
                                upi as ZUPICollect
                            )
                        }
                    }
                }
            }

            // Codes 2 and 8 are handled the same way: manage refetches, and select finishes with
            // the returned wallet under the linked_wallet key.
            2, 8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (page) {
                        PaymentOptionsPageType.MANAGE -> {
                            viewModel.fetchData()
                        }
                        PaymentOptionsPageType.SELECT -> {
                            val wallet = data?.extras?.getSerializable("linked_wallet")
                            val title = data?.extras?.getString("section_title", "") ?: ""
                            finishWithWallet(
                                wallet as ZWallet,
                                title
                            )
                        }
                    }
                }
            }

            // This branch does not check resultCode; with null data both extras are null and
            // nothing happens. A saved bank, a bank transfer, both or neither may be present.
            3 -> {
                val savedBank = data?.extras?.getSerializable("saved_bank")
                val bankTransfer = data?.extras?.getSerializable("bank_transfer")
                val title = data?.extras?.getString("section_title", "") ?: ""
                when (page) {
                    PaymentOptionsPageType.MANAGE -> {
                        // Each bank that is present is saved as an added preference, with its id
                        // and a payment_method_type of netbanking or bank_transfer.
                        if (savedBank != null) {
                            val bank = savedBank as ZBank
                            val builder = FormBody.Builder()
                            builder.addNonBlankHeader("payment_method_id", bank.id.toString())
                            builder.addNonBlankHeader("payment_method_type", "netbanking")
                            builder.addNonBlankHeader("pref_status", "add")
                            viewModel.repository.updatePaymentPreference(builder.build())
                        }
                        if (bankTransfer != null) {
                            val bank = bankTransfer as ZBank
                            val builder = FormBody.Builder()
                            builder.addNonBlankHeader("payment_method_id", bank.id.toString())
                            builder.addNonBlankHeader("payment_method_type", "bank_transfer")
                            builder.addNonBlankHeader("pref_status", "add")
                            viewModel.repository.updatePaymentPreference(builder.build())
                        }
                    }
                    PaymentOptionsPageType.SELECT -> {
                        // Each extra is finished with under its own key, saved_bank or
                        // bank_transfer, which finishWithBank also uses as the tracked type.
                        if (savedBank != null) {
                            finishWithBank(savedBank as ZBank, "saved_bank", title)
                        }
                        if (bankTransfer != null) {
                            finishWithBank(bankTransfer as ZBank, "bank_transfer", title)
                        }
                    }
                }
            }

            // Codes 5, 4, 6, 9 and the manage UPI fragment's request code all just refetch after a
            // successful result.
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }

            4, 6, 9 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }
            // Besides refetching, a successful result posts a wallet link event on the EventBus,
            // but only when PaymentSdkState.appPayments is set.
            12 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                    if (PaymentSdkState.appPayments != null) {
                        EventBus.post(EventMessage(WalletEventKeys.LINK_EVENT, null))
                    }
                }
            }

            ManageParentFragment.SECOND_ACTIVITY_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }

            // A tokenisation result carries both a card to store and a payment response. The card
            // replaces selectedCard before handlePaymentResponse runs, so the follow-up request 11
            // tracks the new card.
            7 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val isTokenisationFlow =
                        data?.extras?.getBoolean("is_tokenisation_flow")
                    //In case the new flow was a tokenisation flow
                    if (isTokenisationFlow == true) {
                        // A missing or non-ZCard extra leaves selectedCard null, and card ids then
                        // fall back to an empty string.
                        selectedCard =
                            data?.extras?.getSerializable("tokenisation_card_object") as? ZCard

                        (data?.extras?.getSerializable(
                            "make_payment_response"
                        ) as? MakePaymentResponse)?.let { handlePaymentResponse(it) }

                    } else {
                        // case purely for adding a card

                        when (page) {
                            PaymentOptionsPageType.MANAGE -> {
                                viewModel.fetchData()
                            }

                            PaymentOptionsPageType.SELECT -> {
                                // The added card arrives as a ZomatoCard and is converted to a
                                // ZCard; the activity finishes only when that conversion returns
                                // non-null.
                                val zomatoCard = data?.extras?.getSerializable("card") as ZomatoCard
                                val card = PaymentUtils.toZCard(zomatoCard)
                                // The title is read with getSerializable and cast to String, and
                                // defaults to an empty string when absent.
                                val title = data?.extras?.getSerializable("section_title") ?: ""
                                if (card != null) {
                                    finishWithCard(title as String, card)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the response's popup states for the request 11 result, then branches on status. Any
     * status other than "failed", null included, starts the flow that FlowRouter resolves for this
     * response. That flow gets a PaymentRequest built from the SDK's service type, its country id
     * and the selected card id. A "failed" status instead tracks a verification failure and shows
     * the failure popup at once, without launching anything.
     */
    fun handlePaymentResponse(paymentResponse: MakePaymentResponse) {
        tokenisationPopup = paymentResponse.tokenisationPopup
        if (paymentResponse.status != "failed") {
            val paymentRequest = PaymentRequest(
                serviceType = PaymentSdkState.serviceType,
                countryId = PaymentSdkState.countryId,
                cardId = selectedCard?.cardId?.toString() ?: ""
            )
            //Start the respective next flow
            startActivityForResult(
                FlowRouter(this, paymentResponse, paymentRequest).resolveFlowIntent()!!,
                11
            )
        } else {

            PaymentTrackingHelper2.trackEventWithOptionals(
                "SDKVerifiedFailLoaded",
                selectedCard?.cardId?.toString() ?: "",
                pageTrackingName(page)
            )

            PopupAlertHelper.showAlertBox(
                supportFragmentManager,
                tokenisationPopup?.failureState,
                false
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracked after the default back handling, tagged with the page's tracking name.
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentPageClosed",
            pageTrackingName(page)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the scroll listener added in onCreate.
        paymentOptionsList?.removeOnScrollListener(scrollListener)
    }

    /**
     * Every finishWith method ends here, so the caller always receives RESULT_OK with the chosen
     * item in the intent.
     */
    fun finishWithResult(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * bankType is both the extra key and the tracked type. For example, "saved_bank" puts the bank
     * under saved_bank and tracks the bank id, "saved_bank" and the title.
     */
    fun finishWithBank(bank: ZBank, bankType: String, title: String?) {
        val output = Intent()
        output.putExtra(bankType, bank)

        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentOptionsSelected",
            bank.id.toString(),
            bankType,
            title
        )

        finishWithResult(output)
    }

    /**
     * Returns the card under saved_card and tracks its id with the type card.
     */
    fun finishWithCard(title: String?, card: ZCard) {
        val output = Intent()

        output.putExtra("saved_card", card)
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentOptionsSelected",
            card.cardId.toString(),
            "card",
            title
        )
        finishWithResult(output)
    }

    /**
     * Returns the VPA under upi_collect and tracks it by its vpaID.
     */
    fun finishWithUpiCollect(title: String?, upiCollect: ZUPICollect) {
        val output = Intent()

        output.putExtra("upi_collect", upiCollect)

        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentOptionsSelected",
            upiCollect.vpaID.toString(),
            "upi_collect",
            title
        )
        finishWithResult(output)
    }

    /**
     * Returns the wallet under linked_wallet and tracks it by wallet_id.
     */
    fun finishWithWallet(wallet: ZWallet, title: String?) {
        val output = Intent()

        output.putExtra("linked_wallet", wallet)
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentOptionsSelected",
            wallet.wallet_id.toString(),
            "wallet",
            title
        )
        finishWithResult(output)
    }

    /**
     * Resolves the requested colour, falling back to indigo 050 when it cannot be resolved. It
     * repaints the toolbar and status bar only when that colour differs from statusBarColor.
     * Example: scrolling past 5 resolves white, which differs from the initial indigo, so both
     * bars are repainted and white is stored; later scroll events that resolve white return
     * immediately.
     */
    fun applyToolbarColor(data: ColorData?) {
        val color = resolveColorData(this, data) ?: ContextCompat.getColor(this, R.color.sushi_indigo_050)
        if (color != statusBarColor) {
            billTotalToolbar?.setBackgroundColor(color)
            // A failure to set the status bar colour is reported to the payments tracker when one
            // exists. It does not stop the toolbar update or the storing of the new colour.
            try {
                window.statusBarColor = color
            } catch(e: Exception) {
                PaymentSdkState.paymentsTracker?.let {
                    PaymentTrackingDispatcher.dispatchException(it, e, null)
                }
            }
            setLightStatusBar()

            statusBarColor = color
        }
    }

    companion object {

        /**
         * MANAGE maps to "manage" and every other page type maps to "select". These strings tag
         * the tracking events of this screen and its listeners.
         */
        fun pageTrackingName(pageTypes: PaymentOptionsPageType): String = when (pageTypes) {
            PaymentOptionsPageType.MANAGE -> "manage"
            else -> "select"
        }

        @JvmStatic
        fun showOptionsMenu(view: View, activity: PaymentOptionsActivity, option: PaymentOption) {
            val popupMenu = PopupMenu(view.context, view, Gravity.END)
            popupMenu.inflate(R.menu.renamedaccount_page_bank_options)
            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.renamedaction_remove_bank -> {
                        activity.viewModel.onOptionAction(option)
                        true
                    }

                    R.id.renamedaction_remove_bank_transfer -> {
                        activity.viewModel.onOptionAction(option)
                        true
                    }

                    R.id.renamedaction_rename_bank_transfer -> {
                        activity.viewModel.onOptionAction(option, true)
                        true
                    }

                    R.id.renamedaction_rename_bank -> {
                        activity.viewModel.onOptionAction(option, true)
                        true
                    }

                    else -> false
                }
            }
            popupMenu.show()
        }
    }
}
