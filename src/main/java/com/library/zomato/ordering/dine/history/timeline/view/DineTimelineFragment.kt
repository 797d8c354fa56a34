/*
 * Shows the dine timeline as a paged list: the fragment builds its view model from the init model
 * in its arguments, observes the page model it publishes, and applies each flagged part to the
 * overlay, the host's title, the adapter and the load-more state. The helper classes in this
 * package read the fragment's public adapter and viewModel back for spacing, divider colours and
 * load-more requests. The first page is requested after the observer is attached.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.TimelineHeaderRenderer
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.library.zomato.ordering.dine.history.timeline.domain.DineTimelineViewModelImpl
import com.library.zomato.ordering.dine.history.timeline.domain.TimelineViewModel
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class DineTimelineFragment : BaseFragment()  {
    private var listener : TitleListener? = null
    interface TitleListener{
        fun setPageTitle(data : ZTextData?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved through get at attach time; when that yields null, page-header updates from the
        // observer are dropped.
        listener = get(TitleListener::class.java)
    }

    var viewModel : TimelineViewModel? = null
    private var overlay : NitroOverlay<NitroOverlayData>? = null
    private var recyclerView : RecyclerView? = null

    companion object {
        const val INTENT_EXTRA_SERIALIZABLE = "init_model"
        const val TAG = "DineTimelineFragment"
    }
    /**
     * Created once per fragment instance and kept across view recreation; its only renderer is the
     * timeline header, whose action clicks go to TimelineHeaderActionListener.
     */
    val adapter by lazy {
        val rendererList = mutableListOf(
            TimelineHeaderRenderer(
                TimelineHeaderActionListener(this)
            )
        )
        UniversalAdapter(rendererList)
    }
    /**
     * Kept in a field so it outlives the view: the page model can overwrite it, and a recreated
     * view's loadPage call then sends the last value rather than NORMAL.
     */
    private var requestType = RequestType.NORMAL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dine_timeline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        recyclerView = view.findViewById(R.id.rv)

        val dineTimelineInitModel = arguments?.getSerializable(INTENT_EXTRA_SERIALIZABLE) as? DineTimelineInitModel
        if (dineTimelineInitModel != null) {
            val hostActivity = if (isAdded) activity else null
            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                // The view model is scoped to this fragment, so the factory runs only when no
                // instance is stored yet; a retained instance is reused along with its page state.
                viewModel = ViewModelProvider(this, TimelineViewModelFactory(dineTimelineInitModel)).get(
                    DineTimelineViewModelImpl::class.java
                )
            }
        } else {
            // Without an init model no view model is made: the host is told through
            // StringResultListener if one is found, and every viewModel call below is skipped,
            // leaving an empty list.
            val hostActivity = if (isAdded) activity else null
            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                get(StringResultListener::class.java)?.onResult("Init model is missing")
            }
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        recyclerView?.addItemDecoration(SpacingItemDecoration(TimelineSpacingProvider(this)))
        recyclerView?.addItemDecoration(GradientDividerDecoration(TimelineItemStyleProvider(this)))
        adapter.setLoadMoreListener(TimelineLoadMoreListener(this))
        // Load-more starts as FINISHED; only a page model with updateLoadMoreRequestStatus set
        // changes it.
        adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        recyclerView?.adapter = adapter
        // Each update flag says which part of the page model to apply.
        viewModel?.pageModel?.observe(viewLifecycleOwner){ pageModel ->
            if (pageModel.updateNitroOverlayData) {
                overlay?.setItem(pageModel.overlayData)
            }
            if (pageModel.updatePageHeader) {
                listener?.setPageTitle(pageModel.pageHeaderData)
            }
            if (pageModel.updateRvItems) {
                // replaceItems discards the rows already shown, unlike the append further down,
                // which keeps them.
                adapter.replaceItems(pageModel.items)
            }
            if (pageModel.updateRequestType) {
                requestType = pageModel.requestType
            }
            if (pageModel.updateLoadMoreRequestStatus) {
                // A null state leaves the adapter's load-more state unchanged, and because null is
                // not FINISHED, nothing is appended either.
                pageModel.loadMoreRequestState?.let { adapter.updateLoadMoreState(it) }
                // A finished load-more carries only the new page's rows, which go below the
                // rows already shown.
                if (pageModel.loadMoreRequestState == UniversalAdapter.LoadMoreRequestState.FINISHED) {
                    adapter.appendAll(pageModel.items)
                }
            }
        }
        // Page 0 is requested with the current requestType, and only when a view model exists.
        viewModel?.loadPage(0, requestType)
    }
}
