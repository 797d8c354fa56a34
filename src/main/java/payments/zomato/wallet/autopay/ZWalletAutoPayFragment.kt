/*
 * Shows the auto-pay screen as a recycler list driven by a view model. onViewCreated wires
 * LiveData observers for the overlay, list items, title and actions. It then builds the adapter
 * and grid layout manager and asks the view model to refresh. Observers are tied to the view
 * lifecycle and are dropped when the view is destroyed. Values already held are delivered only
 * once that lifecycle starts, after onViewCreated returns, by which time the adapter exists.
 */
package payments.zomato.wallet.autopay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import payments.zomato.wallet.commons.utils.ZWalletUtil

class ZWalletAutoPayFragment : Fragment() {

    /**
     * Created on first use inside onViewCreated. The factory yields a ZWalletAutoPayVMImpl that
     * the fragment sees only through ZWalletAutoPayView.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ZWalletAutoPayViewModelFactory())
            .get(ZWalletAutoPayVMImpl::class.java) as ZWalletAutoPayView
    }

    internal var adapter: UniversalAdapter? = null

    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var overlayView: BaseNitroOverlay<NitroOverlayData>? = null

    companion object {
        const val initialIndex = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_zwallet_autopay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recycler_view)
        overlayView  = view.findViewById(R.id.overlay)

        viewModel.overlayLD.observe(viewLifecycleOwner) { overlayView?.setItem(it) }
        viewModel.rvItemsLD.observe(viewLifecycleOwner) { adapter?.setItems(it, false) }
        viewModel.headerLD.observe(viewLifecycleOwner) { header -> activity?.title = header }
        // The action held before this view existed was already handled; its replay is skipped.
        var staleActionItemData = viewModel.actionItemDataLD.value
        viewModel.actionItemDataLD.observe(viewLifecycleOwner) { actionItemData ->
            val isStale = staleActionItemData != null && actionItemData === staleActionItemData
            staleActionItemData = null
            if (isStale) return@observe
            // Needs the hosting activity; an action delivered while detached is ignored.
            activity?.let { ZWalletUtil.handleActionItem(it, actionItemData) }
        }

        adapter = UniversalAdapter(mutableListOf(ZWalletAutoPayCancelSnippetViewRenderer(viewModel)))

        recyclerView?.apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(
                requireContext(),
                itemLookup = ZWalletAutoPayItemProvider(this@ZWalletAutoPayFragment)
            ).apply {
                // Returns child views to the shared view pool when the recycler is detached.
                recycleChildrenOnDetach = true
            }
            addItemDecoration(SpacingItemDecoration(ZWalletAutoPaySpacingProvider(this@ZWalletAutoPayFragment)))
            adapter = this@ZWalletAutoPayFragment.adapter
        }

        // Runs after the adapter and layout manager are in place, so results posted back have a
        // list to fill.
        viewModel.refreshData()
    }
}
