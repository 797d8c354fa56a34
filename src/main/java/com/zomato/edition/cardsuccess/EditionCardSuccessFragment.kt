/*
 * Renders the card success page as a grid of snippets with a footer and a button. A ViewModel
 * backed by EditionCardSuccessRepository and the Edition API service supplies four LiveData
 * streams, all observed on the view lifecycle: overlay state, the page list, the bottom section
 * and the raw page response. The page load starts only after those observers are attached. When a
 * response carries a nextActionItem, that action is handed to the activation handler, provided the
 * fragment and its activity are still alive.
 */
package com.zomato.edition.cardsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CallbackObserver2
import com.zomato.chatsdk.activities.ClickDispatcher
import com.zomato.edition.EditionApiService
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.library.editiontsp.misc.models.EditionAddressSnippetData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

class EditionCardSuccessFragment : BaseFragment() {

    /**
     * Built on first use and scoped to this fragment through ViewModelProvider(this). The factory
     * wires a repository around an EditionApiService created by ZomatoNetworkHelper.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            EditionCardSuccessViewModel.Companion.RepositoryViewModelFactory(
                EditionCardSuccessRepository(
                    ZomatoNetworkHelper.createService(
                        EditionApiService::class.java
                    )
                )
            )
        ).get(EditionCardSuccessViewModel::class.java)
    }

    /**
     * Lazy, so the same adapter instance is shared by the RecyclerView and the spacing provider
     * below. Its renderers come from EditionSnippetInteractionDelegate, with actions handled by
     * EditionSnippetActionHandler.
     */
    val adapter by lazy { UniversalAdapter(
        EditionSnippetInteractionDelegate(
            EditionSnippetActionHandler(
                activity,
                EditionCardSuccessAdapterProvider(this)
            )
        ).createAllRenderers()
    ) }

    /**
     * This view and the three below are looked up in onCreateView and stay null until it runs.
     */
    internal var overlay: NitroOverlay<NitroOverlayData>? = null

    private var recyclerView: RecyclerView? = null

    var footerText: ZTextView? = null

    var submitButton: ZButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_edition_card_success, container, false)
        overlay = root.findViewById(R.id.overlay_card_success)
        recyclerView = root.findViewById(R.id.rv_card_success)
        footerText = root.findViewById(R.id.tv_edition_card_success_footer)
        submitButton = root.findViewById(R.id.btn_edition_card_success)
        submitButton?.setOnClickListener(ClickDispatcher(this, 10))

        recyclerView?.adapter = adapter
        // The grid asks EditionCardSuccessSpanItemProvider how many spans each item takes.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireActivity(),
            itemLookup = EditionCardSuccessSpanItemProvider(this)
        )
        // Spacing is decided per item from the adapter's data, not from the view, so it follows
        // whatever list the adapter currently holds.
        recyclerView?.addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
            override fun getSpacingConfiguration(
                currentIndex: Int,
                view: View,
                parent: RecyclerView
            ): SpacingConfiguration? {
                val currentItem = adapter.getItem(currentIndex)
                val prevItem = adapter.getItem(currentIndex - 1)

                // An address snippet right after a type 5 text snippet gets extra spacing on top and sides
                return if (currentItem is EditionAddressSnippetData
                    && prevItem is ZTextSnippetType5Data
                ) {
                    // For example, an address snippet right below a type 5 text snippet gets
                    // sushi_spacing_extra on its left, top and right. Each getter reads the
                    // dimension when asked. Its bottom is Int.MIN_VALUE rather than a pixel size.
                    object : SpacingConfiguration {
                        override val leftSpacing: Int get() =
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                        override val topSpacing: Int get() =
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                        override val rightSpacing: Int get() =
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                        override val bottomSpacing: Int get() =
                            Int.MIN_VALUE
                    }
                } else {
                    (currentItem as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            }
        }))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.overlayLD.observe(
            viewLifecycleOwner,
            TaggedObserver(this, 18)
        )
        viewModel.pageListLD.observe(
            viewLifecycleOwner,
            UiEventDispatcher(this, 24)
        )
        viewModel.bottomSectionLD.observe(
            viewLifecycleOwner,
            ObserverDispatcher2(this, 24)
        )
        // Takes the data out of the Resource. Resources without an
        // EditionCardSuccessResponseModel, or models without a nextActionItem, are ignored.
        viewModel.pageGetResponseLD.observe(
            viewLifecycleOwner,
            CallbackObserver2({ taggedCallback: Any? ->
                if (taggedCallback != null) {
                    val model = (taggedCallback as? Resource<*>)?.data as? EditionCardSuccessResponseModel
                    val nextActionItem = model?.nextActionItem
                    // The response arrives asynchronously from polling. These checks stop the
                    // action from running against a detached fragment or an activity that is
                    // finishing or destroyed.
                    if (nextActionItem != null && isAdded) {
                        activity?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                EditionIntentRouter.activationHandler?.performAction(
                                    activity,
                                    nextActionItem,
                                    true
                                )
                            }
                        }
                    }
                }
            }, 4)
        )

        // Called last, so every observer above is in place before the load it starts can publish
        // anything.
        viewModel.getPageDetails()
    }

    companion object
}
