/*
 * Shows the transactions list. The fragment creates an adapter and a view model backed by a
 * TransactionRepository. In onViewCreated it sets the type argument on the view model's request
 * model, subscribes to the view model's LiveData and starts the first load. summary data goes
 * through setData, while transactions go through addAll and are fed further by the load-more
 * listener. overlayData and emptyState both drive the same overlay, and footer models reach the
 * host activity through the listener, which is set in onAttach and cleared in onDetach.
 */
package com.zomato.library.editiontsp.transactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class EditionTransactionsFragment : BaseFragment() {
    /**
     * Created once, on first use. The AdapterProvider getter reads this same property back, so
     * action handlers can reach the adapter after it exists; that getter must not be called while
     * this lazy block is still running.
     */
    val adapter: UniversalAdapter by lazy {
        val interactionDelegate = EditionSnippetInteractionDelegate(
            EditionSnippetActionHandler(
                activity,
                object : EditionSnippetInteractionDelegate.AdapterProvider {
                    override val adapter: UniversalAdapter get() = this@EditionTransactionsFragment.adapter
                }
            )
        )
        UniversalAdapter(interactionDelegate.createAllRenderers())
    }
    private var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * First read in onViewCreated. If ViewModelProvider already holds a view model for this
     * fragment, it returns that one, and the repository built here goes unused.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            EditionTransactionsViewModel.Companion.Factory(
                TransactionRepository(
                    RetrofitHelper.createEditionTspService(),
                    // The page url comes with the opener's extras, else the router's transactions page.
                    arguments?.getString("url") ?: com.zomato.edition.EditionIntentRouter.transactionsPageUrl
                )
            )
        )
            .get(EditionTransactionsViewModel::class.java)
    }

    /**
     * Null when the host is not an EditionToolbarView, so every use goes through a safe call.
     */
    var listener: EditionToolbarView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is EditionToolbarView) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_edition_transactions, container, false)
        recyclerView = root.findViewById(R.id.rv_edition_transaction)
        overlay = root.findViewById(R.id.overlay_edition_transaction)
        recyclerView?.adapter = adapter
        // Without an attached activity the remaining setup is skipped
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            activity ?: return root,
            itemLookup = EditionTransactionsSpanLayoutConfigProvider(this)
        )
        recyclerView?.addItemDecoration(SpacingItemDecoration(EditionTransactionsSpacingConfigProvider(this)))
        adapter.setLoadMoreListener(EditionTransactionsLoadMoreListener(this))
        adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        return root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getString("type")
        // An absent type is sent as an empty string rather than null, and it has to be set before
        // getTransactionDetails runs below.
        viewModel.requestModel.type = type ?: ""
        viewModel.overlayData.observe(
            viewLifecycleOwner,
            Observer {
                overlay?.setItem(it)
            }
        )
        viewModel.summary.observe(
            viewLifecycleOwner,
            Observer {
                // Summary data is passed to setData, while the page items from transactions are
                // passed to addAll.
                adapter.setData(it)
            }
        )
        // emptyState shares the overlay with overlayData, so whichever emits last decides what the
        // overlay shows.
        viewModel.emptyState.observe(
            viewLifecycleOwner,
            Observer {
                overlay?.setItem(it)
            }
        )
        viewModel.footer.observe(
            viewLifecycleOwner,
            Observer { model: ZEditionToolbarModel? ->
                model?.let {
                    listener?.setToolbarModel(it)
                }
            }
        )
        viewModel.transactions.observe(
            viewLifecycleOwner,
            Observer {
                adapter.addAll(it)
            }
        )
        // Runs after every observer is registered, and runs again each time the view is recreated.
        viewModel.getTransactionDetails()
    }

    companion object
}
