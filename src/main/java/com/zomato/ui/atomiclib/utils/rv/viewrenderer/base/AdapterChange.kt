/*
 * Renders one horizontal rail item whose view holds a nested RecyclerView of child items drawn by
 * the given renderers. createViewHolder inflates the layout, gives the nested list the shared
 * recycledViewPool and builds a HorizontalListViewHolder. bindView then records the rail
 * impression once, swaps the snap helper, adds or removes the visibility scroll listener and hands
 * the data to the holder. rebindView applies partial-update payloads: it inserts or removes child
 * items and copies the adapter's list back into the data, scrolls, or turns video playback on or
 * off. The recyclerView field is rewritten by both creation and binding, so it points at whichever
 * list was touched last.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.VisibleItemsScrollListener
import com.zomato.ui.atomiclib.utils.scrollRecyclerBy
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

@Suppress("UNCHECKED_CAST")
open class AdapterChange(
    renderers: List<*>,
    val impressionListener: ImpressionListener? = null,
    actionListener: ActionListener? = null,
    val viewRendererListener: ViewRendererListener<HorizontalListData>? = null,
    flag: Boolean? = null,
    dataClass: Class<out HorizontalRvData> = HorizontalRvData::class.java,
) : ScalableViewRenderer<HorizontalRvData, HorizontalListViewHolder>(dataClass) {

    /**
     * The generic cast is unchecked at runtime, so an element of another type only fails when it
     * is used.
     */
    val renderers = renderers as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    /**
     * Read only when createViewHolder runs, so it must be set before holders are created for the
     * nested lists to share it.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    var snapHelper: SnapHelper? = null
    var recyclerView: RecyclerView? = null

    override fun bindView(item: HorizontalRvData, holder: HorizontalListViewHolder?) {
        item.let { data ->
            super.bindView(data, holder)
            // The flag lives on the data object, so binding the same data again never fires a
            // second impression.
            if(data.isHorizontalImpressionTracked.not()) {
                impressionListener?.onHorizontalRailImpression(data, holder?.rootView)
                data.isHorizontalImpressionTracked = true
            }

            recyclerView = getRecyclerView(holder)
            if (data.snapHelperObject != null) {
                snapHelper = data.snapHelperObject
                // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
                // the old one is cleared first.
                recyclerView?.onFlingListener = null
                snapHelper?.attachToRecyclerView(recyclerView)
            } else {
                // Detaches only the snap helper attached to this RecyclerView, so other rails
                // keep theirs.
                (recyclerView?.onFlingListener as? SnapHelper)?.attachToRecyclerView(null)
                recyclerView?.onFlingListener = null
            }

            lastPosition = RecyclerView.NO_POSITION
            // Adds the listener once to the bound RecyclerView while the flag is true. False
            // removes it, and null leaves the current state as it is.
            if (data.shouldAddCompletelyVisibleScrollListener == true) {
                data.isCompletelyVisibleScrollListenerAdded = true
                // Removing first keeps repeated binds from registering the same listener twice.
                recyclerView?.removeOnScrollListener(visibleItemsScrollListener)
                recyclerView?.addOnScrollListener(visibleItemsScrollListener)
            } else if (data.shouldAddCompletelyVisibleScrollListener == false) {
                data.isCompletelyVisibleScrollListenerAdded = false
                recyclerView?.removeOnScrollListener(visibleItemsScrollListener)
            }

            holder?.bindData(data)
        }
    }

    interface ImpressionListener {
        fun onHorizontalRailImpression(data: HorizontalListData, view: View?)
    }

    var lastPosition = RecyclerView.NO_POSITION
    /**
     * One instance serves every RecyclerView this renderer binds, so the remove and add calls in
     * bindView match it by identity.
     */
    val visibleItemsScrollListener = VisibleItemsScrollListener()

    /**
     * Yields null unless the holder's root view is itself a RecyclerView, and then the snap and
     * listener steps in bindView do nothing.
     */
    open fun getRecyclerView(
        holder: HorizontalListViewHolder?
    ) = holder?.rootView?.let { it as? RecyclerView }

    interface ActionListener {
        fun onAction()
    }

    /**
     * Final, so subclasses change the layout through inflateItemView, findRecyclerView and
     * newViewHolder instead. clipChildren is turned off so children may draw outside the item's
     * bounds.
     */
    final override fun createViewHolder(parent: ViewGroup): HorizontalListViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val itemView = inflateItemView(layoutInflater, parent)
        (itemView as? ViewGroup)?.clipChildren = false
        recyclerView = findRecyclerView(itemView)?.apply {
            setRecycledViewPool(recycledViewPool)
        }
        return newViewHolder(itemView, renderers, viewRendererListener)
    }

    open fun newViewHolder(
        itemView: View,
        renderers: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        viewRendererListener: ViewRendererListener<HorizontalListData>?
    ) = HorizontalListViewHolder(itemView, renderers as MutableList<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>, viewRendererListener)

    open fun findRecyclerView(itemView: View): RecyclerView? =
        itemView.findViewById(R.id.recyclerView)

    open fun inflateItemView(layoutInflater: LayoutInflater, parent: ViewGroup): View =
        layoutInflater.inflate(
            R.layout.item_horizontal_list,
            parent,
            false
        )

    /**
     * Sent as item-change payloads and read by rebindView, which acts on each one in the order
     * they arrive.
     */
    sealed class Payload {
        class CustomPayload(val position: Int, val payload: Any? = null) : Payload()
        class ScrollToPosition(val position: Int, val smooth: Boolean = true) : Payload()
        // position is passed to smoothScrollBy as the horizontal distance in pixels, not as an
        // item index.
        class SmoothScroll(val position: Int, val duration: Int? = null): Payload()
        object NoOp : Payload()
        class ItemRemoved(val index: Int) : Payload()
        class ItemDataChanged(val data: UniversalRvData, val index: Int? = null) : Payload()
    }

    /**
     * Payloads of any other type are skipped.
     */
    final override fun rebindView(
        data: HorizontalRvData,
        holder: HorizontalListViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        for(payload in payloads) {
            if(payload is Payload.ItemDataChanged) {
                holder?.let {
                    // A null index appends the item. With 5 items the new item goes to index 5.
                    val index = payload.index ?: it.itemAdapter.itemCount
                    it.itemAdapter.addItem(index, payload.data)
                    val items = it.itemAdapter.items
                    if(items != null) {
                        // A copy of the adapter's items is stored so the rail data matches what
                        // the nested list shows after the partial update.
                        data.horizontalListItems = ArrayList(items)
                    }
                }
            } else if(payload is Payload.ItemRemoved) {
                holder?.let {
                    it.itemAdapter.removeAt(payload.index)
                    val items = it.itemAdapter.items
                    if(items != null) {
                        data.horizontalListItems = ArrayList(items)
                    }
                }
            } else if(payload is Payload.CustomPayload) {
                holder?.itemAdapter?.updateItemAt(payload.position, payload.payload)
            } else if(payload is Payload.ScrollToPosition) {
                val size = data.horizontalListItems?.size ?: 0
                // The position is checked against the data's list size: with 4 items, 0 through 3
                // scroll and 4 is ignored.
                if(size != 0 && payload.position in 0..<size) {
                    val recyclerView = holder?.rootView?.findViewById<RecyclerView>(R.id.recyclerView)
                    if(payload.smooth)
                        recyclerView?.smoothScrollToPosition(payload.position)
                    else
                        recyclerView?.scrollToPosition(payload.position)
                }
            } else if(payload is Payload.SmoothScroll) {
                val recyclerView = holder?.rootView?.findViewById<RecyclerView>(R.id.recyclerView)
                val interpolator = DecelerateInterpolator()
                // Int.MIN_VALUE is RecyclerView's undefined duration, so the scroll time is then
                // worked out from the distance.
                recyclerView?.smoothScrollBy(payload.position, 0, interpolator, payload.duration ?: Int.MIN_VALUE)
            } else if(payload is Payload.NoOp) {
                val recyclerView = holder?.rootView?.findViewById<RecyclerView>(R.id.recyclerView)
                if(recyclerView != null) {
                    scrollRecyclerBy(0, recyclerView)
                }
                // The reset flag is cleared after the zero-distance scroll, whether or not a
                // RecyclerView was found.
                data.scrollData?.shouldResetScroll = false
            } else if(payload is Lifecycle.State) {
                // RESUMED turns playback on, and STARTED but not RESUMED turns it off. CREATED and
                // lower states leave it unchanged.
                if (payload.isAtLeast(Lifecycle.State.RESUMED)) {
                    holder?.setVideoPlaybackEnabled(true)
                } else if (payload.isAtLeast(Lifecycle.State.STARTED)) {
                    holder?.setVideoPlaybackEnabled(isEnabled = false)
                }
            } else if (payload is CompletelyVisiblePayload) {
                // The visibility payload sets playback directly.
                holder?.setVideoPlaybackEnabled(isEnabled = payload.visible)
            }
        }
    }
}
