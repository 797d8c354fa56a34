/*
 * Shows the FAQ page as one grid list. The fragment's arguments are copied into
 * EditionFaqViewModel, which fetches the data and exposes it as LiveData. The results list and the
 * per-tab FAQ snippets are only stored on the view model as they arrive. Once the page status
 * reports SUCCESS, the tab items of the first tab snippet are matched by id to FAQ snippets,
 * mapped into rows and saved in itemsByTab. refreshList then splices the selected tab's rows into
 * the results after the last tab snippet.
 */
package com.zomato.edition.faq.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.edition.faq.viewmodels.EditionFaqViewModel
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

class EditionFaqFragment : BaseFragment() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the stored lists and tab
     * state live as long as the fragment does, not the view.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[EditionFaqViewModel::class.java]
    }
    /**
     * FaqTabListener is handed this fragment, so tab interactions from the rendered snippets are
     * routed back here.
     */
    val adapter by lazy {
        UniversalAdapter(
            EditionSnippetInteractionDelegate(
                FaqInteractionHandler(
                    activity,
                    FaqTabListener(
                        this
                    )
                )
            )
                .createAllRenderers()
        )
    }
    private var recyclerView: RecyclerView? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Holds the host only while attached and only if it implements EditionToolbarView; in every
     * other case it is null and toolbar updates are dropped.
     */
    var listener: EditionToolbarView? = null
    var rootLayout: FrameLayout? = null

    companion object {
        /**
         * These keys match the intent extras the activity reads and the argument reads in
         * onCreateView.
         */
        fun getInstance(faqType: String?, planType: String?) = EditionFaqFragment().apply {
            arguments = Bundle().apply {
                putString("faq_type", faqType)
                putString("faq_params", planType)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? EditionToolbarView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edition_faq, container, false)
        // Set here so that both values are in place before fetchFaqData runs in onViewCreated.
        viewModel.faqType = arguments?.getString("faq_type")
        viewModel.planType = arguments?.getString("faq_params")
        recyclerView = view?.findViewById(R.id.rv_edition_faq)
        overlay = view?.findViewById(R.id.overlay_edition_faq)
        rootLayout = view?.findViewById(R.id.root)
        recyclerView?.apply {
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    this@EditionFaqFragment.requireContext(),
                    itemLookup = FaqGridItemProvider(this@EditionFaqFragment)
                )
            // The this@ qualifier is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@EditionFaqFragment.adapter
            addItemDecoration(SpacingItemDecoration(EditionFaqSpacingConfiguration()))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.toolbarModel.observe(viewLifecycleOwner) {
            if (it != null) { listener?.setToolbarModel(it) }
        }
        viewModel.overlayData.observe(viewLifecycleOwner) { overlayData ->
            EditionTSPHelper.showOverlayFullSize(overlay, overlayData)
        }
        // Results are only stored; nothing is drawn until the page status reports SUCCESS.
        viewModel.getResultsListLD().observe(viewLifecycleOwner) {
            if (it != null) { viewModel.rvItems = it }
        }

        viewModel.getFaqsListLD().observe(viewLifecycleOwner) {
            if (it != null) { viewModel.faqSnippets = it }
        }

        viewModel.getPageStatusLD().observe(viewLifecycleOwner) {
            if (it == Resource.Status.SUCCESS) {
                // Only the first tab snippet supplies tabs. If there is none, no tab entries are
                // added.
                viewModel.rvItems?.firstOrNull {
                    it is BaseTabSnippet
                }.let {
                    (it as? BaseTabSnippet)?.items?.forEach { item ->
                        if (item.isSelected == true) {
                            // If several items are marked selected, the last one wins. If none is
                            // marked, tabItem keeps its earlier value.
                            viewModel.tabItem = item
                        }
                        viewModel.faqSnippets?.forEach { snippetData ->
                            if (item.id != null && snippetData?.id != null && item.id == snippetData.id) {
                                viewModel.itemsByTab[item.id ?: viewModel.defaultTabId] =
                                    EditionSnippetMapper2(FaqSnippetMapper()).mapSnippets(
                                        snippetData?.results
                                    ).toMutableList()
                            }
                        }
                    }
                }
                refreshList()
            }
        }

        // The emitted value is treated as a color. When it resolves, it becomes the page
        // background.
        viewModel.faqsError.observe(viewLifecycleOwner) { bgColor ->
            if (bgColor != null) {
                context?.resolveColorData(bgColor)?.let { color ->
                    rootLayout?.setBackgroundColor(color)
                }
            }
        }
        // Called after every observer is registered, so no emission from the fetch is missed.
        viewModel.fetchFaqData()
    }

    // Items up to the last tab snippet, then the selected tab's items, then the remaining items.
    fun refreshList() {
        // Without tab data, the results are shown exactly as received.
        if (viewModel.itemsByTab.isEmpty()) {
            adapter.clearItems()
            viewModel.rvItems?.let { adapter.appendAll(it.toMutableList()) }
        } else {
            val mergedList = mutableListOf<UniversalRvData>()
            // This is -1 when there are no results or no tab snippet. It takes the last tab
            // snippet, while the tabs were read from the first.
            viewModel.selectedTabIndex = viewModel.rvItems?.indexOfLast { it is BaseTabSnippet } ?: -1
            if (viewModel.selectedTabIndex != -1 && viewModel.selectedTabIndex >= 0) {
                // For example, with results [A, Tabs, B] the index is 1, so A and Tabs come first,
                // then the tab's rows, then B.
                for (i in 0..viewModel.selectedTabIndex) {
                    viewModel.rvItems?.let {
                        it.getItemAt(i)?.let { t -> mergedList.add(t) }
                    }
                }
            }
            // Nothing is inserted when no tab is selected or the selected tab has no mapped rows.
            viewModel.tabItem?.let { viewModel.itemsByTab[it.id]?.let { item -> mergedList.addAll(item) } }
            viewModel.rvItems?.filterIndexed { index, _ ->
                index > viewModel.selectedTabIndex
            }?.let { mergedList.addAll(it) }

            // Clearing first makes each refresh replace the list rather than add to it.
            adapter.clearItems()
            adapter.appendAll(mergedList.toMutableList())
        }
    }
}
