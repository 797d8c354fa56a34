/*
 * Binds a horizontal list inside a row. It chooses a layout manager for each bound item, feeds
 * items and a load-more callback to the subclass's adapter, keeps a single spacing decoration, and
 * wires an optional paging indicator. bindData stores currentData, which SnapAdapterCallback,
 * onShow and onHide read later, so those follow whatever was bound most recently. The indicator
 * setup is posted so it runs after bindData has attached the manager, adapter and items. onHide
 * saves the scroll state into the data's scroll config, and onShow restores it once and then
 * clears it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.SnapHelper
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.recyclerview.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewVisibilityListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalAdapterProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.CountScrollListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.PagerScrollListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicatorWithCount
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

/**
 * The holder is cast to its BaseHorizontalSnapRvData form when handed to SnapItemProvider and
 * SnapAdapterCallback. Without a renderer, no load-more listener is ever installed.
 */
abstract class BaseHorizontalListSnapViewHolder<DATA : BaseHorizontalSnapRvData>(
    view: View,
    list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val renderer: ViewRendererListener<HorizontalListData>? = null
) : RecyclerView.ViewHolder(view), ViewVisibilityListener, UniversalAdapterProvider {

    /**
     * One instance is reused so bindData can remove it before adding it again. The spacing lambda
     * ignores its argument and always returns the base spacing dimension.
     */
    val decoration =
        SpacingItemDecoration(BaseSpacingConfigurationProvider({ spacing ->
            itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        }))

    /**
     * Null until the first bind. While it is null, onShow and onHide do nothing.
     */
    var currentData: DATA? = null
    /**
     * Replaced only when the bound data asks for a different kind of manager, except the
     * center-zoom case, which builds a new manager on every bind.
     */
    var layoutManager: RecyclerView.LayoutManager? = null

    val recyclerView: SushiRecyclerView = itemView.findViewById(R.id.recyclerView)
    val bottomText: ZTextView = itemView.findViewById(R.id.bottomText)

    val dotsIndicator: ViewPager2OverflowIndicatorWithCount =
        itemView.findViewById(R.id.dotsBottomIndicator)

    init {
        // Installs a span-config grid manager so the list has one before the first bind.
        // recycleChildrenOnDetach sends children back to the pool when the list is detached.
        layoutManager =
            SpanLayoutConfigGridLayoutManager(
                itemView.context,
                orientation = RecyclerView.HORIZONTAL,
                itemLookup = SnapItemProvider(this as BaseHorizontalListSnapViewHolder<BaseHorizontalSnapRvData>)
            ).apply { recycleChildrenOnDetach = true }

        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(decoration)
    }

    open fun bindData(data: DATA) {
        currentData = data
        bottomText.setTextData(
            ZTextData.create(14, data.bottomText)
        )
        bottomText.visibility =
            if (data.bottomText != null) View.VISIBLE else View.GONE

        // Carries the last load-more request state of this data into the adapter, so a rebind
        // resumes where that data left off.
        getAdapter().loadMoreState = data.lastRequestLoadMoreRequestState
        // The listener is installed only once per adapter. Because it reads currentData at call
        // time, later binds reuse it and still report the newest data.
        if (getAdapter().loadMoreListener == null)
            renderer?.let {
                getAdapter().setLoadMoreListener(
                    SnapAdapterCallback(it, this as BaseHorizontalListSnapViewHolder<BaseHorizontalSnapRvData>)
                )
            }

        with(data) {
            if (shouldUseStaggeredGridLayoutManager) {
                var staggeredLayoutManagerSpan : Int? = ((layoutManager as? StaggeredGridLayoutManager)?.spanCount)
                // The staggered manager is reused only if its span count matches. For example, a
                // 2-span manager with data asking for 3 spans gets replaced by a new 3-span one.
                if (layoutManager is StaggeredGridLayoutManager && staggeredLayoutManagerSpan == totalStaggeredGridLayoutManagerSpan) {
                    // Layout manager is as expected, no need to apply again
                } else {
                    layoutManager = StaggeredGridLayoutManager(totalStaggeredGridLayoutManagerSpan, RecyclerView.HORIZONTAL)
                }
            } else if (shouldUseCenterZoomLayoutManager){
                // The center-zoom path builds a new manager each time and puts sushi_spacing_loose
                // padding on both horizontal sides of the list.
                layoutManager = CenterZoomLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                recyclerView.setPadding(
                    getDimenPixels(R.dimen.sushi_spacing_loose, itemView.context),
                    0,
                    getDimenPixels(R.dimen.sushi_spacing_loose, itemView.context),
                    0
                )
            } else if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                // A grid manager is rebuilt only when the current one is some other type, such as
                // after a staggered or center-zoom bind.
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    itemView.context,
                    orientation = RecyclerView.HORIZONTAL,
                    itemLookup = SnapItemProvider(
                        this@BaseHorizontalListSnapViewHolder as BaseHorizontalListSnapViewHolder<BaseHorizontalSnapRvData>
                    )
                ).apply { recycleChildrenOnDetach = true }
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = getAdapter()
        // A null item list is bound as an empty list.
        getAdapter().setItems(data.horizontalListItems ?: mutableListOf(), false)

        // Removing before adding keeps the decoration from being stacked on rebinds.
        if (data.shouldAddDecoration == true) {
            recyclerView.removeItemDecoration(decoration)
            recyclerView.addItemDecoration(decoration)
            data.isDecorationAdded = true
        } else if (data.shouldAddDecoration == false) {
            // When shouldAddDecoration is null, neither branch runs, so the decoration keeps
            // whatever state the previous bind left.
            recyclerView.removeItemDecoration(decoration)
            data.isDecorationAdded = false
        }

        // Posting defers the setup until after this bind returns, so the indicator sees the
        // manager, adapter and items just set.
        itemView.post { setupPagingIndicator(data) }
    }

    /**
     * Set up paging indicator
     *
     * Layer 1 Check pager snapHelper instance ok:
     * - Check if snapHelperObject is a [SnapHelper]
     * - If not, skip the setup
     *
     * Layer 2 Check for LayoutData pagingConfig null:
     * - If null, hide indicator
     *
     * Layer 3:
     * - Update the indicator with this View Holder's RecyclerView
     *
     * Finally the indicator's bottom margin follows the bottom text visibility.
     */
    fun setupPagingIndicator(data: DATA) {
        // With no SnapHelper this returns before the margin update at the end, so visibility and
        // margin stay as the previous bind left them.
        val snapHelper = data.snapHelperObject as? SnapHelper ?: return // LAYER 1

        val pagingConfig = data.layoutData?.pagingConfig
        if (pagingConfig != null) {
            with(dotsIndicator) {
                visibility = View.VISIBLE
                // indicatorType "dash" maps to 1. "dot" and any other value, including null, map
                // to 0.
                setIndicatorConfig(
                    IndicatorConfig(
                        when (pagingConfig.indicatorType) {
                            "dash" -> 1
                            "dot" -> 0
                            else -> 0
                        }
                    )
                )

                // Clears listeners from a previous bind so a recycled holder stops reacting to its
                // old list.
                indicator.detachListeners()
                scrollListener?.let { listener -> recyclerView?.removeOnScrollListener(listener) }

                // LAYER 3: bind the indicator to this holder's list
                val itemsCount = data.horizontalListItems?.size
                // Inside with(dotsIndicator), a bare recyclerView is the indicator's own property,
                // so the holder's list is reached through the qualified this@ receiver.
                recyclerView = this@BaseHorizontalListSnapViewHolder.recyclerView
                // Two counts are read separately. The inner indicator gets the adapter's item
                // count, and the outer one gets the size of the data's item list.
                val adapterItemCount = this@BaseHorizontalListSnapViewHolder.recyclerView.adapter?.itemCount
                indicator.recyclerView = this@BaseHorizontalListSnapViewHolder.recyclerView
                // Runs only when the list has a manager. The old pager listener is removed first
                // so repeated binds don't stack scroll listeners.
                this@BaseHorizontalListSnapViewHolder.recyclerView.layoutManager?.let { manager ->
                    indicator.scrollListener?.let { this@BaseHorizontalListSnapViewHolder.recyclerView.removeOnScrollListener(it) }
                    val pagerListener = PagerScrollListener(snapHelper, manager, indicator)
                    indicator.scrollListener = pagerListener
                    this@BaseHorizontalListSnapViewHolder.recyclerView.addOnScrollListener(pagerListener)
                    adapterItemCount?.let { indicator.count = it }
                }
                // Same replace-then-add order for the count listener, which drives the outer
                // indicator.
                this@BaseHorizontalListSnapViewHolder.recyclerView.layoutManager?.let { manager ->
                    scrollListener?.let { this@BaseHorizontalListSnapViewHolder.recyclerView.removeOnScrollListener(it) }
                    val countListener = CountScrollListener(snapHelper, manager, this)
                    scrollListener = countListener
                    this@BaseHorizontalListSnapViewHolder.recyclerView.addOnScrollListener(countListener)
                    itemsCount?.let { count = it }
                }

                setSelectedIndicatorColor(itemView.context.getColorWithTransparency(pagingConfig.selectedColor))
                setDefaultIndicatorColor(itemView.context.getColorWithTransparency(pagingConfig.unSelectedColor))
                setIndicatorTextColor(itemView.context.getColorWithTransparency(pagingConfig.indicatorTextColor))
                // Count text shows only when the flag is exactly true. Null counts as false.
                showCountText = pagingConfig.showCountText == true
            }
        } else {
            dotsIndicator.visibility = View.GONE // LAYER 2 check
        }

        // The bottom margin is sushi_spacing_macro when the bottom text is visible and
        // sushi_spacing_femto otherwise.
        dotsIndicator.setMargins(
            bottom = if (bottomText.visibility == View.VISIBLE) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto
        )
    }

    open fun updateItemAt(position: Int, payload: Any?) {
        // Forwarding the payload lets the adapter rebind only part of that item instead of the
        // whole row.
        getAdapter().notifyItemChanged(position, payload)
    }

    final override fun onShow() {
        with(recyclerView) {
            // let is inline, so this return exits onShow itself when the config says not to save
            // scroll state.
            currentData?.scrollData?.let { scrollDataConfig ->
                if (!scrollDataConfig.shouldSaveScrollState) return
            }

            // Resetting scroll data
            currentData?.scrollData?.let { scrollDataConfig ->
                if (scrollDataConfig.shouldResetScroll) {
                    // A reset request discards the saved state once and clears the flag, so the
                    // next show starts from the list's current position.
                    scrollDataConfig.shouldResetScroll = false
                    scrollDataConfig.scrollState = null
                }
            }

            currentData?.scrollData?.scrollState?.let {
                // Inside with(recyclerView), layoutManager is the list's attached manager. The
                // state is cleared right after applying it so it is restored only once.
                layoutManager?.onRestoreInstanceState(it)
                currentData?.scrollData?.scrollState = null
            }
        }
    }

    final override fun onHide() {
        with(recyclerView) {
            currentData?.scrollData?.let { scrollDataConfig ->
                if (!scrollDataConfig.shouldSaveScrollState) return
            }

            // Snapshots the position when the row hides, and stores nothing when the data has no
            // scroll config.
            currentData?.scrollData?.scrollState = layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Final, so subclasses only supply getAdapter.
     */
    final override fun getUniversalAdapter(): UniversalAdapter = getAdapter()

    /**
     * bindData calls this several times per bind and sets state on the result, so that state
     * carries over only if the same instance comes back each time.
     */
    abstract override fun getAdapter(): UniversalAdapter

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
