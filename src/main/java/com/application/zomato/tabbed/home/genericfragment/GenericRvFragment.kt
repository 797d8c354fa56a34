/*
 * Shows either one full-page image or a grid of snippets, chosen from a serializable input object
 * read from the fragment arguments under INPUT_KEY. When the input has an image URL, the list is
 * hidden and setup stops there. Otherwise the fragment builds or reuses a UniversalAdapter whose
 * renderers are bound to a GenericRvVM, and attaches a span-aware grid layout manager that asks
 * SpanItemProvider for items. It then swaps in a spacing decoration and fills the adapter with
 * curated snippets, pre-curated items, or an empty list.
 */
package com.application.zomato.tabbed.home.genericfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GenericRvFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var imageView: ZRoundedImageView? = null
    /**
     * Public so SpanItemProvider can read items by position; it stays null when the image branch
     * returns early.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Created on first access, which only happens when no adapter is already attached and
     * renderers must be built; the factory needs the fragment's activity then.
     */
    private val viewModel: GenericRvVM by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(
            GenericRvVM::class.java
        )
    }

    private var inputData: GenericRvFragmentInputData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.layout_generic_rv_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or differently typed argument gives null, which falls through to the list
        // branch and ends with an empty list.
        inputData = arguments?.getSerializable(INPUT_KEY) as? GenericRvFragmentInputData
        recyclerView = this.view?.findViewById(R.id.recyclerview)
        imageView = this.view?.findViewById(R.id.rv_fragment_image)
        if (inputData?.fullPageImage?.url != null) {
            recyclerView?.isVisible = false
            imageView?.let {
                it.loadImageAndToggleVisibilityDefault(inputData?.fullPageImage, null)
            }
            return
        }
        // An adapter already on the RecyclerView is kept, so renderers and the view model are
        // touched only when none exists.
        adapter = recyclerView?.adapter as? UniversalAdapter ?: UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                viewModel
            )
        )
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(),
                                                                        itemLookup = SpanItemProvider(
                                                                            this
                                                                        ))
        // Removing index 0 before adding keeps the spacing from stacking when this runs again on a
        // view holding only the decoration added here.
        if (recyclerView?.itemDecorationCount ?: 0 > 0) {
            recyclerView?.removeItemDecorationAt(0)
        }
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                HomeSpacingConfigV2(
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    adapter!!
                )
            )
        )
        // The elvis applies to the whole if: non-null snippets are curated, else curatedSnippets
        // are used, and if both are null the list is emptied.
        adapter?.replaceItems(
            if (inputData?.snippets != null)
                (arguments?.getSerializable(INPUT_KEY) as? GenericRvFragmentInputData)?.snippets.let {
                    SearchSnippetCurator.curateSnippets(it)
                }
            else {
                inputData?.curatedSnippets
            } ?: emptyList()
        )
    }

    companion object {
        const val INPUT_KEY = "input_data"
    }
}
