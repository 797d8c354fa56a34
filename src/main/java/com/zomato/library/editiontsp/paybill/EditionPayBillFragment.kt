/*
 * Shows the pay bill screen: a RecyclerView of snippets, a banner text, a loading overlay and a
 * cart button, all driven by EditionPayBillViewModelImpl. The view model is built lazily with a
 * repository holding the edition TSP service and a page URL, and the adapter's action handler
 * shares that same view model. onViewCreated subscribes to each LiveData stream, mostly through
 * small observer classes given this fragment and an index, then starts loading with fetchCartData.
 * Payment steps come back through onActivityResult, where request codes 900, 901 and 902 store the
 * picked instrument, start payment from stored order data, or handle the transaction result.
 */
package com.zomato.library.editiontsp.paybill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.snippets.GenericCartButton

class EditionPayBillFragment : BaseFragment() {

    var recyclerView: RecyclerView? = null
    var cartButton: GenericCartButton? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Set in onAttach when the host is an EditionToolbarView and cleared in onDetach; the discount
     * stream sends toolbar models through it.
     */
    var listener: EditionToolbarView? = null
    var bannerText: ZTextView? = null

    /**
     * ViewModelProvider keeps one instance per fragment owner, so the factory, and the read of the
     * "url" argument, only run when no stored view model exists yet.
     */
    val viewModel: EditionPayBillViewModelImpl by lazy {
        ViewModelProvider(this, EditionPayBillViewModelImpl.Companion.ViewModelFactory(
            EditionPayBillRepository(
                RetrofitHelper.createEditionTspService(),
                // The page url comes with the opener's arguments, else the router's pay bill page.
                arguments?.getString("url") ?: com.zomato.edition.EditionIntentRouter.payBillPageUrl
            )
        )).get(EditionPayBillViewModelImpl::class.java)
    }

    /**
     * Built on first access in onCreateView; requireActivity throws if the fragment is not
     * attached at that point.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            EditionSnippetInteractionDelegate(
                EditionPayBillActionHandler(
                    activity = requireActivity(),
                    provider = UniversalAdapterProvider(this),
                    viewModel = viewModel
                )
            ).createAllRenderers()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reading viewModel here creates it if a result arrives before anything else touched it.
        val viewModel = viewModel
        // Results that arrive while no activity is attached are dropped for every request code.
        val activity = activity ?: return
        when (requestCode) {
            // A payment method was picked
            900 -> if (resultCode == Activity.RESULT_OK && data != null) {
                // The instrument goes into the repository's payment data as well as to the view
                // model, so a later 901 result can find it; with no paymentsHelper, null is
                // stored.
                val instrument = viewModel.paymentsHelper?.getPaymentInstrument(data)
                viewModel.repository.paymentData.paymentInstrument = instrument
                viewModel.onPaymentInstrumentUpdated(instrument)
            }
            // Continue to payment with the stored order data
            901 -> if (resultCode == Activity.RESULT_OK) {
                val paymentData = viewModel.repository.paymentData
                val preOrderRequest = paymentData.preOrderRequest
                val instrument = paymentData.paymentInstrument
                val postOrderRequest = paymentData.postOrderRequest
                // All three pieces must have been stored earlier; if any is missing, the user gets
                // the proceed-for-payment message instead of a payment attempt.
                if (instrument != null && preOrderRequest != null && postOrderRequest != null) {
                    viewModel.makePayment(activity, instrument, preOrderRequest, postOrderRequest)
                } else {
                    viewModel.messageLiveData.postValue(ResourceHelper.getString(R.string.proceed_for_payment))
                }
            }
            // Result of the payment transaction
            902 -> {
                // The loading overlay is hidden first for any result code, including ones that are
                // neither OK nor cancelled.
                viewModel.cartStateLiveData.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                if (resultCode == Activity.RESULT_OK) {
                    val postOrderRequest = viewModel.repository.paymentData.postOrderRequest
                    // Polling starts only when the order request, the result intent and a parsed
                    // payment result all exist; otherwise an OK result ends with nothing shown.
                    if (postOrderRequest != null && data != null &&
                        viewModel.paymentsHelper?.getPaymentResult(data) != null
                    ) {
                        viewModel.pollingHelper.startPolling(postOrderRequest.orderId)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    viewModel.messageLiveData.postValue(ResourceHelper.getString(R.string.payment_transaction_cancelled))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment wins over the activity; if that chosen host is not an
        // EditionToolbarView, listener stays null and the other host is not tried.
        val host: Any = parentFragment ?: context
        if (host is EditionToolbarView) {
            listener = host
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_edition_pay_bill,
            container,
            false
        ).also {
            bannerText = it.findViewById(R.id.tv_pay_bill_banner)
            recyclerView = it.findViewById(R.id.rv_edition_pay_bill)
            overlay = it.findViewById(R.id.overlay_edition_pay_bill)
            cartButton = it.findViewById(R.id.cb_edition_pay_bill)
            // The adapter, layout manager and spacing decoration use helpers built around this
            // fragment for item lookups and spacing.
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
                requireActivity(),
                itemLookup = ItemAtPositionProvider(this)
            )
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    SpacingConfigurationProvider(this)
                )
            )
            // Until cart data arrives the button shows a shimmer over empty checkout data and
            // cannot be used to check out.
            cartButton?.let {
                it.setCartButtonData(GenericCartButton.CartButtonData().also {
                    it.showShimmer = true
                    it.checkoutData = GenericCartButton.CheckoutData()
                })
                it.setCheckoutEnabled(false)
                it.setCartClickListener(
                    EditionPayBillCartButtonListener(
                        this
                    )
                )
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference stops toolbar updates once the fragment has left its host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties each subscription to the view, so a recreated
        // view does not stack duplicate observers.
        viewModel.stateLiveData.observe(viewLifecycleOwner, EditionPayBillObserver(this, 0))
        with(viewModel) {
            // The same observer classes serve several streams and are told apart by the index
            // passed with the fragment, for example CartButtonObserver with 0, 1 and 2.
            cartButtonLiveData.observe(viewLifecycleOwner, CartButtonObserver(this@EditionPayBillFragment, 1))
            actionItemLiveData.observe(viewLifecycleOwner, ActionObserver(this@EditionPayBillFragment, 1))
            // A null discount model leaves the toolbar as it was.
            discountLiveData.observe(viewLifecycleOwner) {
                it?.let { model ->
                    listener?.setToolbarModel(model)
                }
            }
            intentLiveData.observe(viewLifecycleOwner, PollerResultObserver(this@EditionPayBillFragment, 2))
            bottomButtonsLiveData.observe(viewLifecycleOwner, PaymentStartObserver(this@EditionPayBillFragment, 1))
            amountLiveData.observe(viewLifecycleOwner, EditionPayBillObserver(this@EditionPayBillFragment, 1))
            cartFooterLiveData.observe(viewLifecycleOwner, CartButtonObserver(this@EditionPayBillFragment, 2))
            taxLiveData.observe(viewLifecycleOwner, ActionObserver(this@EditionPayBillFragment, 2))
            messageLiveData.observe(viewLifecycleOwner, OverlayToastObserver(this@EditionPayBillFragment, 1))
            walletLiveData.observe(viewLifecycleOwner, CartButtonObserver(this@EditionPayBillFragment, 0))
            deliveryLiveData.observe(viewLifecycleOwner, ActionObserver(this@EditionPayBillFragment, 0))
            viewLiveData.observe(viewLifecycleOwner, PollerResultObserver(this@EditionPayBillFragment, 0))
            overlayLiveData.observe(viewLifecycleOwner, PlaceOrderObserver(this@EditionPayBillFragment, 0))
            cartStateLiveData.observe(viewLifecycleOwner, PaymentStartObserver(this@EditionPayBillFragment, 0))
            payLabelLiveData.observe(viewLifecycleOwner) { model ->
                if (isAdded) {
                    activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // When resolveColorData returns null the banner falls back to
                            // transparent.
                            bannerText?.setBackgroundColor(
                                resolveColorData(activity, model?.bgColor)
                                    ?: ContextCompat.getColor(activity, R.color.color_transparent)
                            )
                            bannerText?.bindTextDataWithDefaults(
                                ZTextData.create(
                                    23,
                                    model?.title
                                )
                            )
                        }
                    }
                }
            }
        }
        // This runs on each view creation, so coming back to a recreated view fetches the cart
        // again.
        viewModel.fetchCartData()
    }

    companion object {
        fun newInstance(): EditionPayBillFragment {
            val args = Bundle()
            return EditionPayBillFragment()
        }
    }

}
