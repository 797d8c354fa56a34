package com.zomato.ui.atomiclib.utils.rv.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import android.view.MotionEvent
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.RemoveItemFromAdapterData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * Adds a trailing load-more item, footer support, separator-aware removal and impression tracking
 * on top of BaseAdapter.
 */
open class UniversalAdapter(list: List<ScalableViewRenderer<out UniversalRvData, *>?>) :
    BaseAdapter<UniversalRvData>(list) {
    enum class LoadMoreRequestState {
        STARTED, ERROR, FINISHED
    }

    interface LoadMoreListener {
        fun isLoadMoreEnabled(): Boolean
        fun getPageSize(): Int
        fun onLoadMoreRequested(payload: Any?)
        fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    interface FooterListener {
        fun shouldShowFooter(): Boolean
        fun createFooterRenderer(context: Context): BaseDataViewHolder<UniversalFooterViewRenderer.FooterData>
        fun getFooterData(): UniversalFooterViewRenderer.FooterData?
    }

    var loadMoreState: LoadMoreRequestState? = null
    var loadMoreListener: LoadMoreListener? = null
        private set
    internal var footerListener: FooterListener? = null

    /**
     * Call at most once, because registering the footer renderer a second time throws in
     * addRenderer.
     */
    fun setFooterListener(footerListener: FooterListener) {
        this.footerListener = footerListener
        addRenderer(UniversalFooterViewRenderer(footerListener) as ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>)
    }

    /**
     * Call at most once, because a second load-more renderer for the same type throws in
     * addRenderer.
     */
    fun setLoadMoreListener(loadMoreListener: LoadMoreListener) {
        this.loadMoreListener = loadMoreListener
        addRenderer(UniversalLoadMoreRenderer(loadMoreListener) as ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>)
    }

    private var interactionListener: Any? = null

    /** Read from the name: the adapter holds its owner's interaction listener. */
    fun setInteractionListener(listener: Any?) {
        interactionListener = listener
    }

    fun hasLoadMoreItem(): Boolean {
        val itemCount = getItemCount()
        // Only the last position is checked for the load-more item.
        return itemCount > 0 && getItem(itemCount - 1) is UniversalLoadMoreRenderer.LoadMoreRendererData
    }

    /**
     * Updates [loadMoreState]. For [LoadMoreRequestState.STARTED] and [LoadMoreRequestState.ERROR] it also
     * updates the payload with [payload] and the tracking error message.
     * Might Add, Update or Remove a [UniversalLoadMoreRenderer.LoadMoreRendererData]
     */
    fun updateLoadMoreState(
        loadMoreState: LoadMoreRequestState,
        payload: Any? = null,
        trackingErrorMessage: String? = null
    ) {
        // Without a listener no load-more renderer is registered, so every state change is
        // ignored.
        if (loadMoreListener == null) {
            return
        }
        this.loadMoreState = loadMoreState
        when (loadMoreState) {
            LoadMoreRequestState.STARTED, LoadMoreRequestState.ERROR -> {
                loadMoreListener?.let {
                    if (loadMoreState != LoadMoreRequestState.FINISHED) {
                        // An existing trailing load-more item is updated in place and refreshed at
                        // its index. Otherwise a new one is appended.
                        if (hasLoadMoreItem()) {
                            val index = getItemCount() - 1
                            (getItemAt(index) as UniversalLoadMoreRenderer.LoadMoreRendererData).run {
                                state = loadMoreState
                                this.payload = payload
                                this.trackingErrorMessage = trackingErrorMessage
                            }
                            notifyItemChanged(index)
                        } else {
                            append(
                                UniversalLoadMoreRenderer.LoadMoreRendererData(
                                    loadMoreState,
                                    payload
                                ).apply { this.trackingErrorMessage = trackingErrorMessage }
                            )
                        }
                    }
                }
            }
            LoadMoreRequestState.FINISHED -> {
                loadMoreListener?.run {
                    // FINISHED removes the trailing load-more item if one is present.
                    if (hasLoadMoreItem()) {
                        val index = getItemCount() - 1
                        removeAt(index)
                    }
                }
            }
        }
    }

    fun removeItemWithSeparators(removeItemFromAdapterData: RemoveItemFromAdapterData) {
        // Separators count only when they sit directly above or below the item, so a single
        // contiguous removeRange covers them. For example, an item at 5 with both separators gives
        // start 4 and count 3, removing 4 through 6.
        val indexOf = items.indexOf(removeItemFromAdapterData.data)
        if (indexOf < 0) return
        var start = indexOf
        var count = 1
        if (removeItemFromAdapterData.shouldRemoveTopSeparator) {
            if (getItem(indexOf - 1) is SnippetConfigSeparatorType) {
                start = indexOf - 1
                count++
            }
        }
        if (removeItemFromAdapterData.shouldRemoveBottomSeparator) {
            if (getItem(indexOf + 1) is SnippetConfigSeparatorType) {
                count++
            }
        }
        removeRange(start, count)
    }

    /**
     * Rebinds the row holding [data] once per payload; nothing happens when [data] is not in the
     * list. The row is found by [data], so [holder] may be null.
     */
    fun dispatchChange(data: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: List<Any>) {
        val index = items.indexOf(data)
        if (index < 0) return
        payloads.forEach { notifyItemChanged(index, it) }
    }

    /**
     * Override to report a count of extra items.
     */
    open fun getExtraItemCount() = DEFAULT_VALUE2

    open fun trackImpression(uiTrackData: AtomicTrackingInteraction) {
        // Each tracking object is reported at most once.
        if (uiTrackData.isTracked || uiTrackData.disableImpressionTracking()) {
            return
        }

        // The flag is set before sending, so with no tracking provider the data is still marked
        // tracked and is not sent later.
        uiTrackData.isTracked = true

        ResourceHelper.logger?.getTrackingProvider()?.let {
            it.trackImpression(uiTrackData)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payLoad: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payLoad)
        // Posting to the main looper runs the task after this bind has returned.
        mainHandler.post(
            LoadMoreCheck(
                position
            )
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val adapterPosition = holder.adapterPosition
        // The holder may no longer have a position, or the list may have shrunk, so only indices
        // inside items are used; a holder without a renderer (view type Int.MIN_VALUE) is skipped.
        if (adapterPosition != RecyclerView.NO_POSITION && holder.itemViewType != Int.MIN_VALUE && adapterPosition >= 0 && adapterPosition < items.size) {
            val item = items[adapterPosition]
            val itemRenderer = getRenderer(item)
            // Tracking data from the renderer takes precedence. The item itself is the fallback
            // when it implements AtomicTrackingInteraction.
            var uiTrackingData = itemRenderer.getTrackingDataProvider(items[adapterPosition])
            if (uiTrackingData == null) {
                uiTrackingData = items[adapterPosition] as? AtomicTrackingInteraction
            }
            uiTrackingData?.let {
                trackImpression(it)
                var clickView: View? = holder.itemView
                // RvDataMarker data records the impression but gets no touch handler.
                if (uiTrackingData !is RvDataMarker) {
                    val renderer = getRenderer(items[holder.adapterPosition])
                    // When the renderer names a click view, that view gets the touch handler
                    // instead of the whole item view.
                    val rendererClickView = renderer.getClickView(holder.itemView)
                    if (rendererClickView != null) {
                        clickView = rendererClickView
                    }
                    clickView?.setOnTouchListener(TrackingClickHandler(it))
                }
            }
        }
    }

    /**
     * Runs after a bind at [position] (the shared r8 task's kind 1, now local): within pageSize items
     * of the end (4 without a load-more listener) it requests the next page when load-more is on and
     * the last request FINISHED (the state moves to STARTED first), then appends the footer when the
     * footer listener wants one and neither a footer nor a load-more item is last.
     */
    private inner class LoadMoreCheck(private val position: Int) : Runnable {
        override fun run() {
            val pageSize = loadMoreListener?.getPageSize() ?: 4
            updateLoadMore(pageSize)
            updateFooter(pageSize)
        }

        private fun updateLoadMore(pageSize: Int) {
            val lm = loadMoreListener ?: return
            if (itemCount - position > pageSize) return
            if (!lm.isLoadMoreEnabled()) return
            if (loadMoreState != LoadMoreRequestState.FINISHED) return
            updateLoadMoreState(LoadMoreRequestState.STARTED)
            lm.onLoadMoreRequested(null)
        }

        private fun updateFooter(pageSize: Int) {
            val fl = footerListener ?: return
            if (itemCount - position > pageSize) return
            if (!fl.shouldShowFooter()) return
            val count = itemCount
            val hasFooter = count > 0 && getItem(count - 1) is UniversalFooterViewRenderer.FooterData
            if (!hasFooter && !hasLoadMoreItem()) {
                fl.getFooterData()?.let { append(it) }
            }
        }
    }

    /**
     * Every ACTION_UP is consumed; a view with a click listener has its click tracked (unless the
     * interaction disables click tracking) and then replayed with callOnClick (the shared r8 touch
     * handler's kind 2, now local).
     */
    private class TrackingClickHandler(private val interaction: AtomicTrackingInteraction) : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (event?.action != MotionEvent.ACTION_UP) return false
            if (view != null && view.hasOnClickListeners()) {
                if (!interaction.disableClickTracking()) {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(interaction)
                }
                view.callOnClick()
            }
            return true
        }
    }

    companion object {

        const val DEFAULT_VALUE2: Int = 0

    }
}
