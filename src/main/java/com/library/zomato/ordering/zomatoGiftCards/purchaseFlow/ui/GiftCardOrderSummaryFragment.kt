/*
 * Shows the summary of one gift card order, using the order id passed in its arguments. When the
 * view is created, it binds its views and builds a repository over a Retrofit service. It then
 * gets a view model scoped to this fragment from a factory and connects a snippet adapter to a
 * grid RecyclerView. The view model's LiveData streams then drive the list, the header, the
 * button, the progress bar and the no-content view. The load is started at the end of setup, once
 * every observer is attached, and the retry action on the no-content view repeats that same call.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.application.zomato.R
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCardOrderApi
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo.GiftCardPurchaseRepositoryImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardPurchaseUiState
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.PurchaseGiftVMImpl
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class GiftCardOrderSummaryFragment : ZomatoFragment() {

    var backArrow: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var actionButton: ZButton? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var shareBottomButton: ZButton? = null
    var noContentView: NoContentView? = null
    var orderProgressBar: ProgressBar? = null
    var bottomButtonLayout: View? = null
    var adapter: UniversalAdapter? = null
    /**
     * Declared with the UI-state type, but the instance assigned is the PurchaseGiftVMImpl from
     * ViewModelProvider, so that class must implement this type.
     */
    var viewModel: GiftCardPurchaseUiState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_gift_card_order_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        actionButton = view.findViewById(R.id.button)
        recyclerView = view.findViewById(R.id.recyclerView)
        shareBottomButton = view.findViewById(R.id.shareBottomButton)
        noContentView = view.findViewById(R.id.ncvGiftCard)
        orderProgressBar = view.findViewById(R.id.pbGiftOrder)
        bottomButtonLayout = view.findViewById(R.id.bottom_button_layout)
        val apiClient =
            RetrofitHelper.createRetrofitService(GiftCardOrderApi::class.java, "Zomato")
        val repo = GiftCardPurchaseRepositoryImpl(apiClient)
        val gcFactory =
            PurchaseGiftVMImpl.PurchaseGiftVMImplFactory(
                repo,
                null,
            )
        // The view model is scoped to this fragment, so the same instance comes back while the
        // fragment's ViewModelStore lives, for example across a rotation. The factory only builds
        // a new one the first time.
        viewModel = ViewModelProvider(this, gcFactory).get<PurchaseGiftVMImpl>()
        // If no activity is attached, adapter stays null. The RecyclerView then gets no adapter,
        // and the spacing decoration below is skipped.
        activity?.let {
            val provider =
                object : SnippetInteractionProvider(it, KEY_INTERACTION_SOURCE_GIFT_CARDS) {}
            adapter = UniversalAdapter(SnippetRendererFactory.createSnippetRenderers(provider, null, null))
        }
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context = requireContext())
        recyclerView?.adapter = adapter
        // The spacing configuration reads the adapter, so this step must run after the adapter is
        // created and set.
        adapter?.let {
            recyclerView?.addItemDecoration(SpacingItemDecoration(GifCardsSpacingConfiguration(adapter = it)))
        }
        recyclerView?.addItemDecoration(
            GradientDividerDecoration(
                OrderSummarySnippetStyleProvider(this),
            ),
        )
        // Retry calls the same view model method as the initial load, with the same order id from
        // the arguments.
        noContentView?.setRefreshButton(
            getString(R.string.retry_generic),
        ) { viewModel?.setErrorMessage(arguments?.getString(KEY_ORDER_ID) ?: "") }
        viewModel?.getRvItemsLiveData()?.observe(
            viewLifecycleOwner,
            FragmentHeaderObserver(this, 1),
        )
        viewModel?.getHeaderLiveData()?.observe(
            viewLifecycleOwner,
            UiEventDispatcher(this, 20),
        )
        viewModel?.getButtonDataLiveData()?.observe(
            viewLifecycleOwner,
            ObserverDispatcher2(this, 17),
        )
        // Only true shows the progress bar; both false and null hide it.
        viewModel?.getToggleLiveData()?.observe(
            viewLifecycleOwner,
        ) { isVisible ->
            orderProgressBar?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
        }
        // One value controls two things: a non-null key shows the no-content view and picks its
        // type, while null hides it.
        viewModel?.getPaymentLiveData()?.observe(
            viewLifecycleOwner,
        ) { nconTypeKey ->
            noContentView?.visibility = if (nconTypeKey != null) View.VISIBLE else View.GONE
            // -1 when there is no no-content type to show
            noContentView?.setNoContentViewType(nconTypeKey ?: -1)
        }
        // Starts the load with the order id. If newInstance got a null id, the key is absent and
        // an empty string is passed instead.
        viewModel?.setErrorMessage(arguments?.getString(KEY_ORDER_ID) ?: "")
    }

    override fun canReload(): Boolean = false

    companion object {
        /**
         * The activity looks up this tag before adding a new instance, so a fragment restored
         * after recreation is reused rather than added twice.
         */
        const val GIFT_CARD_ORDER_SUMMARY_FRAGMENT_TAG = "GiftCardOrderSummaryFragment"
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        const val KEY_INTERACTION_SOURCE_GIFT_CARDS = "key_interaction_source_gift_cards"
        /**
         * A null orderId leaves KEY_ORDER_ID out of the bundle entirely, so getString later
         * returns null.
         */
        fun newInstance(orderId: String?): GiftCardOrderSummaryFragment {
            val fragment = GiftCardOrderSummaryFragment()
            val args =
                Bundle().apply {
                    orderId?.let { putString(KEY_ORDER_ID, it) }
                }
            fragment.arguments = args
            return fragment
        }
    }
}
