/*
 * Shows a horizontal, snapping nested list inside an outer recycler item and keeps it in step with
 * its data. createViewHolder inflates the row, gives the nested list its own view pool and, when a
 * snap listener is set, a SnapScrollListener. bindView attaches the item's SnapHelper and stores
 * it, the bound data and a reset snap position on the renderer, which that listener reads on each
 * scroll. Because one renderer serves every row, those fields hold the most recently bound row.
 * rebindView applies payloads that insert, remove, update or scroll nested items without a full
 * rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.VisibleItemsScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.atomiclib.utils.scrollRecyclerBy
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder

abstract class BaseHorizontalListSnapVR<DATA : BaseHorizontalSnapRvData>(
    val itemRenderers: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val listener: AdapterChange.ImpressionListener? = null,
    val snapListener: SnapPositionListener? = null,
    viewRendererListener: ViewRendererListener<HorizontalListData>? = null,
    type: Class<out DATA>
) : ScalableViewRenderer<DATA, BaseHorizontalListSnapViewHolder<DATA>>(type) {

    /**
     * Fed by SnapScrollListener: the first argument gets the previous snap position, -1 right
     * after a bind, and the second gets the newly snapped one.
     */
    interface SnapPositionListener {
        fun onSnapPositionChanged(
            pickerType: Int,
            position: Int,
            data: BaseHorizontalSnapRvData?
        )
    }

    var snapHelper: SnapHelper? = null
    var recyclerView: RecyclerView? = null
    var currentData: DATA? = null
    /**
     * -1 means nothing has been reported since the last bind; SnapScrollListener compares against
     * it so that it fires only on changes.
     */
    var lastSnapPosition: Int = -1
    /**
     * One lazily created instance is shared by every nested list this renderer binds, which is why
     * bindView removes it before adding it, keeping it registered at most once per list.
     */
    private val extraHorizontalScrollListener: RecyclerView.OnScrollListener by lazy {
        VisibleItemsScrollListener()
    }

    override fun bindView(item: DATA, holder: BaseHorizontalListSnapViewHolder<DATA>?) {
        super.bindView(item, holder)
        currentData = item
        // isTracked lives on the data object, so the impression fires once per item even when its
        // row is bound again.
        if (!item.isTracked) {
            listener?.onHorizontalRailImpression(item, holder?.itemView)
            item.isTracked = true
        }
        recyclerView = holder?.itemView?.findViewById(R.id.recyclerView)
        snapHelper = item.snapHelperObject
        // SnapHelper.attachToRecyclerView throws if the list already has a fling listener, as a
        // recycled row can have from an earlier helper, so it is cleared first.
        recyclerView?.onFlingListener = null
        snapHelper?.attachToRecyclerView(recyclerView)
        // Add or remove the completely visible scroll listener as the data requires
        if (item.shouldAddCompletelyVisibleScrollListener) {
            item.isCompletelyVisibleScrollListenerAdded = true
            recyclerView?.removeOnScrollListener(extraHorizontalScrollListener)
            recyclerView?.addOnScrollListener(extraHorizontalScrollListener)
        } else if (!item.shouldAddCompletelyVisibleScrollListener) {
            item.isCompletelyVisibleScrollListenerAdded = false
            recyclerView?.removeOnScrollListener(extraHorizontalScrollListener)
        }
        // Resetting makes the first snap after this bind reported even when it lands on the same
        // position as before.
        lastSnapPosition = -1
        holder?.bindData(item)
    }

    override fun createViewHolder(parent: ViewGroup): BaseHorizontalListSnapViewHolder<DATA> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_snap_list, parent, false)
        (view as? ViewGroup)?.clipChildren = false
        recyclerView = view.findViewById(R.id.recyclerView)
        // With null, the nested list creates its own pool when it needs one instead of sharing
        // one.
        recyclerView?.setRecycledViewPool(null)
        if (snapListener != null) {
            val snapScrollListener = SnapScrollListener(this)
            recyclerView?.addOnScrollListener(snapScrollListener)
        }
        return createHolder(view)
    }

    override fun rebindView(
        item: DATA,
        holder: BaseHorizontalListSnapViewHolder<DATA>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is AdapterChange.Payload.ItemDataChanged -> {
                    if (holder != null) {
                        val data = it.data
                        // Without an explicit position the item is appended, as AdapterChange does.
                        val listPosition = it.index ?: holder.getAdapter().itemCount
                        holder.getAdapter().addItem(listPosition, data)
                        // Copying the adapter's items back keeps the data's list equal to what is
                        // shown, so later binds and the ScrollToPosition bounds check see the
                        // insert. For example, three items and no index put the new one at 3, and
                        // the list grows to four.
                        val newData = holder.getAdapter().items
                        item.horizontalListItems = ArrayList(newData)
                    }
                }
                is AdapterChange.Payload.ItemRemoved -> {
                    if (holder != null) {
                        val listPosition = it.index
                        // Removes the item at the given index; the data's list is then refreshed
                        // the same way.
                        holder.getAdapter().removeAt(listPosition)
                        val newData = holder.getAdapter().items
                        item.horizontalListItems = ArrayList(newData)
                    }
                }
                is AdapterChange.Payload.CustomPayload -> {
                    holder?.updateItemAt(it.position, it.payload)
                }
                is AdapterChange.Payload.ScrollToPosition -> {
                    val size = item.horizontalListItems?.size ?: 0
                    // The bounds come from the data's list, so with five items a position of 5 or
                    // -1 is ignored, and an empty or null list never scrolls.
                    if (size != 0 && it.position in 0 until size) {
                        val rv = holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                        if (it.smooth) {
                            rv?.smoothScrollToPosition(it.position)
                        } else {
                            rv?.scrollToPosition(it.position)
                        }
                    }
                }
                is AdapterChange.Payload.SmoothScroll -> {
                    val rv = holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    // Here position is a horizontal pixel distance, not an item index.
                    rv?.smoothScrollBy(it.position, 0)
                }
                is AdapterChange.Payload.NoOp -> {
                    // NoOp still makes a zero-distance scrollRecyclerBy call on the nested list,
                    // then clears the data's shouldResetScroll flag.
                    val rv = holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    if (rv != null) {
                        scrollRecyclerBy(0, rv)
                    }
                    item.scrollData.shouldResetScroll = false
                }
                else -> {}
            }
        }
    }

    /**
     * Called by createViewHolder after inflation and scroll listener setup; subclasses pick the
     * concrete holder for their data type.
     */
    abstract fun createHolder(view: View): BaseHorizontalListSnapViewHolder<DATA>
}
