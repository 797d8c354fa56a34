/*
 * Hosts a horizontally scrolling nested list inside one row of an outer list and rebuilds its look
 * on every bind from HorizontalRvData. bindData stores the data, attaches the load-more callback
 * once, styles the edge gradients and root background, picks or reuses a layout manager, replaces
 * the adapter's items, sets decorations, overscroll and item animator, and posts a runnable that
 * scrolls to a requested position. onHide saves and onShow restores the inner scroll state through
 * the bound data's scrollData, so both rely on bindData having set horizontalData. The inner
 * RecyclerView must be a Container, which also carries the video settings.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.application.zomato.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.utils.getWhiteToTransparentGradient
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setViewWidth
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.AtomicItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalAdapterProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.VisibilityFilters
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

open class HorizontalListViewHolder(
    view: View,
    list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val dataHandler: ViewRendererListener<HorizontalListData>? = null
) : RecyclerView.ViewHolder(view), ActionListener, UniversalAdapterProvider {

    private val items: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> = list

    // Use lazy to create the adapter only when it is needed
    val itemAdapter: UniversalAdapter by lazy { createAdapter(items) }

    /**
     * Latest bound data; read by the load-more callback, onShow, onHide and the scroll runnable,
     * and null until the first bindData.
     */
    var horizontalData: HorizontalRvData? = null
    /**
     * Default decoration, used wherever the bound data supplies no internalSpacingDecoration.
     */
    protected val spacingDecoration: SpacingItemDecoration
    protected val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    private var decoration: RecyclerView.ItemDecoration? = null
    /**
     * Current inner layout manager; bindData replaces it only when the wanted kind or staggered
     * span count differs, then sets it on the RecyclerView.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    private val leftGradientView = itemView.findViewById<View>(R.id.left_gradient)
    private val rightGradientView = itemView.findViewById<View>(R.id.right_gradient)
    val rootView = itemView.findViewById<FrameLayout>(R.id.root)
    /**
     * Fallback gradient width when the data gives no gradientWidth.
     */
    private val baseSpacing = ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_extra)

    init {
        // The base spacing is read through a lambda from the RecyclerView's resources rather than
        // fixed when the holder is built.
        spacingDecoration = SpacingItemDecoration(
            BaseSpacingConfigurationProvider({
                recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            })
        )
        (recyclerView as Container).apply {
            // The cast above throws if the layout's recyclerView is not a Container; bindData's
            // default branch rebuilds this same grid setup whenever a staggered or flexbox bind
            // replaced it.
            this@HorizontalListViewHolder.layoutManager = object : SpanLayoutConfigGridLayoutManager(
                itemView.context,
                orientation = RecyclerView.HORIZONTAL,
                itemLookup = HorizontalItemProvider(this@HorizontalListViewHolder)
            ) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }.apply {
                recycleChildrenOnDetach = true
            }
            setLayoutManager(this@HorizontalListViewHolder.layoutManager)
            addItemDecoration(spacingDecoration)
            cacheManager = DefaultCacheManager
            playerSelector = VisibilityFilters.visibleFilter
        }
    }

    /**
     * Open so subclasses can supply their own adapter; the list is cast to the adapter's renderer
     * list type, not copied.
     */
    open fun createAdapter(list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>): UniversalAdapter {
        return UniversalAdapter(list as List<ScalableViewRenderer<out UniversalRvData, *>?>)
    }

    /**
     * Sizes one edge-gradient view: width is gradientWidth in pixels or baseSpacing, and each
     * margin is converted from marginConfigData, with absent values reaching setMargins as null.
     */
    fun applyGradientMargins(view: View, gradientData: SnippetBorderGradientConfigData) {
        val width = gradientData.gradientWidth?.toPixels()
        view.setViewWidth(width ?: baseSpacing)

        val marginData = gradientData.marginConfigData
        val marginTop = marginData?.marginTop?.toPixels()
        val marginBottom = marginData?.marginBottom?.toPixels()
        val marginStart = marginData?.marginStart?.toPixels()
        val marginEnd = marginData?.marginEnd?.toPixels()

        view.setMargins(marginStart, marginTop, marginEnd, marginBottom)
    }

    /**
     * Order matters: horizontalData is set first so the callbacks read this data, and the layout
     * manager is chosen before it is set on the RecyclerView below.
     */
    fun bindData(data: HorizontalRvData) {
        horizontalData = data
        // Restores the load-more state carried by this data, so a recycled holder shows this
        // list's state rather than the previous one's.
        itemAdapter.loadMoreState = data.lastRequestLoadMoreRequestState

        // Attach the load more listener only once.
        if (itemAdapter.loadMoreListener == null && dataHandler != null) {
            // The callback reads horizontalData at call time, so this single instance keeps
            // serving later binds.
            itemAdapter.setLoadMoreListener(HorizontalAdapterCallback(dataHandler, this))
        }
        // Only stored here; it, or spacingDecoration when it is null, is added or removed further
        // down.
        decoration = data.internalSpacingDecoration

        // Implement gradient background
        data.snippetBorderGradientConfigData?.let { gradientData ->

            leftGradientView.apply {
                // A custom left gradient wins; otherwise a white-to-transparent fade running left
                // to right is used, mirrored on the right.
                val backgroundDrawable = gradientData.leftGradient?.getLinearGradientColorDrawable(context)
                    ?: GradientDrawable.Orientation.LEFT_RIGHT.getWhiteToTransparentGradient()
                background = backgroundDrawable
                applyGradientMargins(this, gradientData)
                visibility = View.VISIBLE
            }

            rightGradientView.apply {
                val backgroundDrawable = gradientData.rightGradient?.getLinearGradientColorDrawable(context)
                    ?: GradientDrawable.Orientation.RIGHT_LEFT.getWhiteToTransparentGradient()
                background = backgroundDrawable
                applyGradientMargins(this, gradientData)
                visibility = View.VISIBLE
            }
        } ?: run {
            // Hide gradient views if no gradient data
            leftGradientView.visibility = View.GONE
            rightGradientView.visibility = View.GONE
        }

        // The staggered grid is rebuilt when the current manager is another kind or its span count
        // differs, e.g. moving from 2 to 3 spans builds a new manager while 3 to 3 keeps it.
        if (data.shouldUseStaggeredGridLayoutManager) {
            if (layoutManager !is StaggeredGridLayoutManager ||
                (layoutManager as? StaggeredGridLayoutManager)?.spanCount != data.totalStaggeredGridLayoutManagerSpan) {
                layoutManager = StaggeredGridLayoutManager(
                    data.totalStaggeredGridLayoutManagerSpan,
                    RecyclerView.HORIZONTAL
                )
            }
        } else if (data.shouldUseFlexBoxLayoutManager) {
            // An existing flexbox manager, laying items in wrapping rows, is kept across binds.
            if (layoutManager !is FlexboxLayoutManager) {
                layoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            }
        } else {
            // Reuses the grid manager from init or an earlier bind, rebuilding it only after
            // another kind replaced it.
            if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                layoutManager = object : SpanLayoutConfigGridLayoutManager(
                    itemView.context,
                    orientation = RecyclerView.HORIZONTAL,
                    itemLookup = HorizontalItemProvider(this@HorizontalListViewHolder)
                ) {
                    override fun supportsPredictiveItemAnimations(): Boolean = false
                }.apply {
                    recycleChildrenOnDetach = true
                }
            }
        }

        // Apply the root background.
        rootView.apply {
            // Background precedence is bgGradient, then rounded snippetBackgroundConfigData, then
            // bgColorHex, else the background is cleared so a recycled view keeps no earlier fill.
            val bgGradient = data.bgGradient
            if (bgGradient != null) {
                background = bgGradient.getLinearGradientColorDrawable(
                    itemView.context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
            } else {
                val cornerRadiusData = data.snippetBackgroundConfigData
                if (cornerRadiusData != null) {

                    // A missing radius becomes 0f; the first four entries take topRadius and the
                    // last four bottomRadius, e.g. top 12 and bottom null gives four 12s then four
                    // 0s.
                    val topRadius = cornerRadiusData.topRadius ?: 0f
                    val bottomRadius = cornerRadiusData.bottomRadius ?: 0f
                    // Falls back to sushi_white when resolveColorData returns null.
                    val bgColor = context.resolveColorData(cornerRadiusData.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_white)

                    setRoundedBackground(
                        bgColor = bgColor,
                        view = this,
                        radius = floatArrayOf(
                            topRadius, topRadius, topRadius,
                            topRadius, bottomRadius, bottomRadius,
                            bottomRadius, bottomRadius
                        )
                    )

                } else {
                    // sushi_white is passed as the default alongside the hex string.
                    data.bgColorHex?.let { bgColor ->
                        setBackgroundColor(
                            parseColorOrDefault(
                                ResourceHelper.getColor(R.color.sushi_white),
                                bgColor
                            )
                        )
                    } ?: run {
                        // Reset background
                        background = null
                    }
                }
            }
        }
        (recyclerView as Container).apply {
            // Setting the manager on every bind applies any replacement chosen above.
            setLayoutManager(this@HorizontalListViewHolder.layoutManager)
            setAdapter(itemAdapter)
            setClipToPadding(data.shouldClipToPadding)
            // A null item list empties the inner list.
            itemAdapter.replaceItems(data.horizontalListItems ?: ArrayList())
            // Removing before adding keeps the decoration from being stacked on rebinds, and
            // lets whichever holder binds the row attach it. When shouldAddDecoration is null,
            // decorations are left as they are.
            if (data.shouldAddDecoration == true) {
                removeItemDecoration(decoration ?: spacingDecoration)
                addItemDecoration(decoration ?: spacingDecoration)
                data.isDecorationAdded = true
            } else if (data.shouldAddDecoration == false) {
                removeItemDecoration(decoration ?: spacingDecoration)
                data.isDecorationAdded = false
            }
            if (!data.isOverScrollModeEnabled) overScrollMode = View.OVER_SCROLL_NEVER else overScrollMode =
                View.OVER_SCROLL_ALWAYS
            // Posted rather than run now, so the scroll check runs after this bind returns,
            // against the replaced items and the new layout manager.
            itemView.post(ScrollToRequestedPosition(data, this))
            shouldStopVideosOnScroll = data.shouldStopVideosOnScroll
        }

        // Padding and margins both come from the same layoutConfigData.
        rootView.setPaddingFromData(data.layoutConfigData)
        rootView.setMarginsFromData(data.layoutConfigData)
        var itemAnimatorData: AtomicItemAnimator? = null
        // Only this exact type string selects AtomicItemAnimator, created fresh on each such bind.
        if (data.itemAnimatorType == "squeeze_add_remove") {
            itemAnimatorData = AtomicItemAnimator()
        }

        itemAnimatorData?.let {
            (recyclerView as? Container)?.itemAnimator = it
        } ?: run {
            // Any other type restores a DefaultItemAnimator, keeping an existing one instead of
            // allocating another.
            if (recyclerView?.itemAnimator !is DefaultItemAnimator) {
                recyclerView?.itemAnimator = DefaultItemAnimator()
            }
        }
    }

    /**
     * With shouldSaveScrollState, a pending reset discards the saved state and clears the flag;
     * otherwise a saved state is restored once and then dropped so later shows do not reapply it.
     */
    final override fun onShow() {
        horizontalData?.scrollData?.let { scrollData ->
            if (scrollData.shouldSaveScrollState) {
                if (scrollData.shouldResetScroll) {
                    scrollData.shouldResetScroll = false
                    scrollData.scrollState = null
                } else {
                    scrollData.scrollState?.let {
                        recyclerView?.layoutManager?.onRestoreInstanceState(it)
                        scrollData.scrollState = null
                    }
                }
            }
        }
    }

    final override fun onHide() {
        horizontalData?.scrollData?.let { scrollData ->
            if (scrollData.shouldSaveScrollState) {
                // Stores the inner layout manager's state for the next onShow; it is null when no
                // layout manager is set.
                scrollData.scrollState = recyclerView?.layoutManager?.onSaveInstanceState()
            }
        }
    }

    /**
     * Reading itemAdapter here creates the adapter if no bind has happened yet.
     */
    final override fun getAdapter(): UniversalAdapter {
        return itemAdapter
    }

    fun setVideoPlaybackEnabled(isEnabled: Boolean) {
        val container = recyclerView as? Container
        if (isEnabled) container?.resumePlayback() else container?.pausePlayback()
    }

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Posted after a bind (the shared r8 runnable's kind 8, now local): scrolls smoothly to
     * scrollData.scrollToPos when that item is not completely visible (a negative position ends the
     * task); with no scroll attempted and a reset pending, jumps back to 0 and clears the reset.
     */
    private inner class ScrollToRequestedPosition(
        private val data: HorizontalRvData,
        private val container: Container
    ) : Runnable {
        override fun run() {
            val scrollData = data.scrollData ?: return
            // scrollToPos is ignored while a reset is pending, which leaves scrollResult null and
            // sends control to the reset below.
            val scrollResult: Any? = scrollData.scrollToPos?.takeIf { !scrollData.shouldResetScroll }?.let { position ->
                if (position <= -1 || position == Int.MIN_VALUE) return
                try {
                    // For a manager that is not a LinearLayoutManager both bounds fall back to 0,
                    // so any position other than 0 scrolls.
                    val manager = container.layoutManager as? LinearLayoutManager
                    val firstPosition = manager?.findFirstCompletelyVisibleItemPosition() ?: 0
                    val lastPosition = manager?.findLastCompletelyVisibleItemPosition() ?: 0
                    // Example: items 2 to 4 fully visible; position 6 scrolls smoothly, position 3
                    // does nothing.
                    if (position < firstPosition || position > lastPosition) {
                        container.smoothScrollToPosition(position)
                    }
                    // Unit or the caught exception makes scrollResult non-null, so an attempted
                    // scroll never triggers the reset.
                    Unit
                } catch (e: Exception) {
                    e
                }
            }
            // Reached with a null result only when scrollToPos is null or a reset is pending; the
            // jump to 0 is immediate and the flag is cleared so it happens once.
            if (scrollResult == null && scrollData.shouldResetScroll) {
                recyclerView?.scrollToPosition(0)
                scrollData.shouldResetScroll = false
            }
        }
    }
}
