/*
 * Shows a paged list of gift card order history, with a header, a loading indicator and a retry
 * screen. onViewCreated wires the views, builds the ViewModel and adapter, and registers
 * observers. The fragment asks for data only by assigning requestType on the ViewModel: NORMAL on
 * first load and on retry, LOAD_MORE from PaginationHelper. The items observer reads the same
 * requestType to decide whether a list replaces or extends the adapter's contents, so each
 * assignment must happen before the matching list arrives.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCardOrderApi
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo.GiftCardPurchaseRepositoryImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardCartViewContract
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardOrderHistoryVMImpl
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.recyclerview.OverlayItemProvider
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

class GiftCardOrderHistoryFragment : ZomatoFragment() {

    var backArrow: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var historyRecyclerView: ZTouchInterceptRecyclerView? = null
    /**
     * Typed as the contract interface, although the instance is always a
     * GiftCardOrderHistoryVMImpl from the provider below.
     */
    var viewModel: GiftCardCartViewContract? = null
    var progressView: ZProgressView? = null
    var adapter: UniversalAdapter? = null
    var noContentView: NoContentView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_gift_card_history, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        historyRecyclerView = view.findViewById(R.id.history_recycler_view)
        val zButton = view.findViewById<ZButton>(R.id.bottomButton)
        noContentView = view.findViewById(R.id.no_content_view)
        progressView = view.findViewById(R.id.pbGiftHistory)

        // A new repository is built on every view creation, but ViewModelProvider calls the
        // factory only when no ViewModel is stored for this fragment, so after view recreation
        // this repo may go unused.
        val repo =
            GiftCardPurchaseRepositoryImpl(
                RetrofitHelper.createRetrofitService(
                    GiftCardOrderApi::class.java,
                    "Zomato"
                )
            )
        viewModel = ViewModelProvider(this, GiftCardOrderHistoryVMImpl.Factory(repo)).get(GiftCardOrderHistoryVMImpl::class.java)

        // If the fragment has no activity here, adapter stays null, the recycler gets no adapter
        // and every later adapter?. call does nothing.
        activity?.let { nonNullContext ->
            val giftCardSnippetInteractionProvider =
                object : SnippetInteractionProvider(nonNullContext, INTERACTION_SOURCE_FOR_GIFT_CARDS){
                    // Keeps the default status-click handling, then logs the click through
                    // trackClick.
                    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
                        super.onOrderHistoryType1SnippetStatusClicked(data)
                        trackClick(data)
                    }
                }
            adapter =
                UniversalAdapter(
                    SnippetRendererFactory.createSnippetRenderers(
                        giftCardSnippetInteractionProvider
                    )
                )
            adapter?.setLoadMoreListener(
                PaginationHelper()
            )
            adapter?.setFooterListener(
                OrderHistoryLoadMoreHandler(
                    this
                )
            )
        }
        historyRecyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())
        historyRecyclerView?.adapter = adapter
        // The spacing configuration needs the adapter, so no decoration is added when the adapter
        // was not created.
        adapter?.let { it ->
            historyRecyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    GifCardsSpacingConfiguration(
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        it
                    )
                )
            )
        }
        // Retry sets requestType to NORMAL, so the next list replaces whatever is shown instead of
        // being appended.
        noContentView?.setRefreshButton(getString(R.string.retry_generic)) {
            viewModel?.requestType = RequestType.NORMAL
        }

        // The load-more state is set to FINISHED before the null check, so even a null emission
        // clears a pending load-more footer.
        viewModel?.itemsLD?.observe(this.viewLifecycleOwner){ list ->
            adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
            if(list == null) return@observe

            // Any other requestType value, including null, leaves the adapter unchanged.
            when(viewModel?.requestType) {
                RequestType.NORMAL -> {
                    adapter?.replaceItems(list)
                }
                RequestType.LOAD_MORE -> {
                    adapter?.appendAll(list)
                }
                else -> {}
            }
        }

        viewModel?.headerData?.observe(this.viewLifecycleOwner) { data ->
            // The back arrow is only wired while the host activity is alive
            this.takeIf { it.isAdded }?.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    backArrow?.setOnClickListener(
                        BackPressClickListener(activity)
                    )
                }
            }
            // A null title is passed on to ZTextData.create as is.
            headerTitle?.bindTextDataWithDefaults(
                ZTextData.create(
                    35,
                    data?.title
                )
            )
        }

        // Only an explicit true shows the progress view; false or null hides it.
        viewModel?.progressLD?.observe(viewLifecycleOwner) { showLoading ->
            progressView?.visibility = if (showLoading == true) View.VISIBLE else View.GONE
        }

        // A non-null status both shows the no-content view and sets its type; a null status hides
        // it.
        viewModel?.statusLD?.observe(viewLifecycleOwner) { status ->
            noContentView?.visibility = if (status != null) View.VISIBLE else View.GONE
            status?.let {
                noContentView?.setNoContentViewType(it)
            }
        }

        // Set last, after every observer is registered, so the first results are handled as a
        // NORMAL replace.
        viewModel?.requestType = RequestType.NORMAL
    }

    /**
     * Returns false, so this screen does not report itself as reloadable.
     */
    override fun canReload(): Boolean {
        return false
    }

    private fun trackClick(
        data: ZOrderHistorySnippetType1Data?
    ) {
        // Uses the crystal ResourceHelper, not the commons one imported above; if its logger or
        // tracking provider is null, nothing is logged.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
    }

    /**
     * Inner class, so it reads the fragment's current viewModel and adapter fields at call time.
     */
    inner class PaginationHelper : OverlayItemProvider() {

        override fun isLoadMoreEnabled(): Boolean {
            // Without a ViewModel, load-more is reported as disabled.
            return viewModel?.getHasMore() ?: false
        }

        /**
         * Marks loading STARTED, then sets LOAD_MORE so the next list is appended; the items
         * observer later sets FINISHED.
         */
        override fun onLoadMoreRequested(lastScrollData: Any?) {
            adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            viewModel?.requestType = RequestType.LOAD_MORE
        }

        override fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder {
            return HomeLoadMoreViewHolder(context, this)
        }
    }

    companion object {
        /**
         * Passed to SnippetInteractionProvider as the interaction source for snippets on this
         * screen.
         */
        const val INTERACTION_SOURCE_FOR_GIFT_CARDS = "key_interaction_source_gift_cards"
    }
}
