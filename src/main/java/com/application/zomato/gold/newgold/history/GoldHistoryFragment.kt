/*
 * Shows one gold history tab as a vertically scrolling list of snippets, backed by a
 * GoldHistoryFragmentViewModel and a UniversalAdapter with pagination, video playback and a
 * loading overlay. Setup is spread over the fragment lifecycle and depends on its order.
 * setArguments stores the non-empty params string, and onAttach builds the view model from it and
 * requires a host implementing CoreFeaturesInteractionListener. onCreateView binds the list and
 * overlay, and onActivityCreated wires the adapter, decorations and observers and starts the first
 * refresh. AnimController callbacks are passed through to a shared HomeBaseAnimController, which
 * also receives pause and resume states.
 */
package com.application.zomato.gold.newgold.history

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.view.LiveDataObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.brandreferral.view.OverlayClickListener
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.HomeBaseAnimController
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyMatchingItems
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.AnimController
import com.zomato.ui.lib.data.interfaces.ThresholdRange
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerSelector

class GoldHistoryFragment : Fragment(), AnimController {
    lateinit var recyclerView: Container
    lateinit var adapter: UniversalAdapter
    lateinit var viewModel: GoldHistoryFragmentViewModel
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    private val interactionHelper = HomeBaseAnimController()
    /**
     * Set in setArguments and read in onAttach to build TabDataRepository, so arguments must be
     * set before the fragment is attached.
     */
    lateinit var params: String

    private var interactionListener: CoreFeaturesInteractionListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel comes from onAttach and recyclerView from onCreateView, and both of those run
        // before this method.
        val renderers = SnippetRendererFactory.createSnippetRenderers(viewModel)
        adapter = UniversalAdapter(renderers)
        recyclerView.setCacheManager(DefaultCacheManager)
        recyclerView.setPlayerSelector(PlayerSelector.playingSelector)
        // Both read the same dimension, but getDimensionPixelSize rounds while
        // getDimensionPixelOffset truncates, so a 15.5 px value gives 16 and 15.
        val defaultSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val minorSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        recyclerView.addItemDecoration(GoldHistorySpacingDecoration(defaultSpacing, minorSpacing))
        adapter.setLoadMoreListener(PaginationListener(this))
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        recyclerView.addOnScrollListener(ScrollListener(this))
        viewModel.getResponseStatusLD().observe(
            viewLifecycleOwner,
            LiveDataObserver(this, 6)
        )
        viewModel.updateItemEvent.observe(viewLifecycleOwner, ObserverDispatcher(this@GoldHistoryFragment, 4))
        viewModel.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host ends in the exception below, so the fragment can only be attached to an
        // activity such as GoldHistoryActivity.
        if (context is CoreFeaturesInteractionListener) {
            interactionListener = context
            val factory =
                GoldHistoryFragmentViewModel.Factory(
                    TabDataRepository(params),
                    object : SnippetInteractionProvider(this@GoldHistoryFragment.activity!!, "key_interaction_source_gold_history") {
                        override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
                            if (SpannableTextUtils.isLegacySessionActive()) {
                                if (data != null) {
                                    // The view model is read when a toggle arrives, not when this
                                    // object is built, because the lateinit field is only assigned
                                    // after the factory is created below.
                                    val viewModel = this@GoldHistoryFragment.viewModel
                                    viewModel.handleToggleInteraction(data, sourceId.orEmpty())
                                }
                            } else {
                                // Without an active legacy session the toggle is dropped and the
                                // login flow is opened instead. With a session but null data,
                                // nothing happens.
                                OrderSDK.getInstance().openLogin(this@GoldHistoryFragment.activity!!, "")
                            }
                        }
                    }
                )
            // ViewModelProvider returns the existing view model for this fragment if there is one,
            // and then the factory and interaction provider built above go unused.
            viewModel = ViewModelProvider(this, factory).get(GoldHistoryFragmentViewModel::class.java)
        } else {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = LayoutInflater.from(activity).inflate(
            R.layout.fragment_gold_history, container, false
        )
        recyclerView = v.findViewById(R.id.recycler_view)
        overlay = v.findViewById(R.id.overlay)
        overlay.setItem(
            NitroOverlayData().apply {
                overlayType = 3
                sizeType = 1
                shimmerLayoutID = R.layout.shimmer_home_order
            }
        )
        overlay.setOverlayClickInterface(OverlayClickListener(this, 2))
        return v
    }

    override fun onDestroy() {
        // Any toast dialog still showing is dismissed before the fragment is torn down.
        ToastDialog.dismissCurrent()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The adapter may not exist yet if the view was never created
        interactionHelper.visibilityDelegate.notifyStateListeners(
            if (this::adapter.isInitialized) adapter else null,
            Lifecycle.State.STARTED
        )
    }

    override fun onResume() {
        super.onResume()
        // Uses the same guard as onPause, but reports RESUMED instead of STARTED.
        interactionHelper.visibilityDelegate.notifyStateListeners(
            if (this::adapter.isInitialized) adapter else null,
            Lifecycle.State.RESUMED
        )
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            // A missing "params" key makes the !! throw. An empty string passes here but is
            // rejected by the check below.
            params = args.getString("params")!!
        }
        if (TextUtils.isEmpty(params)) {
            throw RuntimeException("params cannot be null")
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, adapter: UniversalAdapter?, threshold: ThresholdRange?) {
        // Hands the list, adapter and threshold to the shared controller's scroll callback.
        interactionHelper.startBaseAnimScrollCallback(recyclerView, adapter, threshold)
    }

    override suspend fun notifyCompletelyVisibleItemEvent(
        container: Container?,
        adapter: UniversalAdapter?,
        view: View?,
        excludeArea: (View) -> Int,
        minVisibilityRange: (View) -> Float,
        visibleRatio: (Int) -> Unit
    ) {
        interactionHelper.notifyCompletelyVisibleItemEvent(container, adapter, view, excludeArea, minVisibilityRange, visibleRatio)
    }

    override fun notifyLifecycleEvent(
        type: Lifecycle.State,
        adapter: UniversalAdapter,
        container: Container,
        view: View?,
        excludeArea: (View) -> Int,
        minVisibilityRange: (View) -> Float
    ) {
        interactionHelper.notifyLifecycleEvent(type, adapter, container, view, excludeArea, minVisibilityRange)
    }

    override fun getVisibleFraction(child: View): Float = interactionHelper.getVisibleFraction(child)

    companion object {
        // Refreshes the adapter items that the view model reports as affected by the update
        @JvmStatic
        fun onItemUpdated(frag: GoldHistoryFragment, data: Any) {
            // Both adapter and viewModel are lateinit, so this must not run before
            // onActivityCreated has set the adapter.
            frag.adapter.notifyMatchingItems(data, frag.viewModel::shouldUpdateItem)
        }
    }

    /**
     * Declares no members. It only marks a host activity, and onAttach rejects any context that
     * does not implement it.
     */
    interface CoreFeaturesInteractionListener
}
