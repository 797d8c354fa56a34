/*
 * Expands or collapses a CollapsibleItemViewModel as its list scrolls, comparing the item's
 * on-screen Y with the offset from a StickyContainerInfoProvider. onShow reports the current state
 * and registers a scroll listener on the parent RecyclerView, and onHide reports collapsed and
 * unregisters it, so the two calls should alternate. The listener's onStateChanged receives the
 * inverse of isExpanded, so true means collapsed. Without a provider, no scroll listener is
 * registered.
 */
package com.zomato.ui.android.mvvm.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.CollapsibleItemViewModel
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

abstract class StickyHeaderRenderer<DATA, VIEW_MODEL : CollapsibleItemViewModel>(
    binding: ViewDataBinding,
    viewModel: VIEW_MODEL,
    private var stickyInfoProvider: StickyContainerInfoProvider?
) : BindingViewHolder<DATA?, VIEW_MODEL>(binding, viewModel), ActionListener {

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Past this check, onStateChanged fires on every scroll event, even when isExpanded
            // did not change.
            if (itemView == null || !itemView.isAttachedToWindow || stickyInfoProvider == null) {
                return
            }

            val viewModel: VIEW_MODEL = this@StickyHeaderRenderer.viewModel
            when (stickyInfoProvider!!.getContainerPosition()) {
                // The item expands while at or below the offset line; for example, offset 200 with
                // Y 250 expands, Y 150 collapses, and equal values expand.
                StickyContainerInfoProvider.ContainerPosition.TOP -> {
                    if (stickyInfoProvider!!.getOffset() <= viewScreenY) {
                        if (!viewModel.isExpanded) {
                            viewModel.isExpanded = true
                        }
                        viewModel.listener?.onStateChanged(false)

                    } else if (stickyInfoProvider!!.getOffset() >= viewScreenY) {
                        if (viewModel.isExpanded) {
                            viewModel.isExpanded = false
                        }
                        viewModel.listener?.onStateChanged(true)
                    }
                }

                // Mirrors TOP: the item expands while at or above the offset line; for example,
                // offset 1800 with Y 1700 expands and Y 1900 collapses.
                StickyContainerInfoProvider.ContainerPosition.BOTTOM -> {
                    if (viewModel.isExpanded && viewScreenY < stickyInfoProvider!!.getOffset()) {

                    }
                    if (stickyInfoProvider!!.getOffset() >= viewScreenY) {
                        if (!viewModel.isExpanded) {
                            viewModel.isExpanded = true
                        }
                        viewModel.listener?.onStateChanged(false)
                    } else if (stickyInfoProvider!!.getOffset() <= viewScreenY) {
                        if (viewModel.isExpanded) {
                            viewModel.isExpanded = false
                        }
                        viewModel.listener?.onStateChanged(true)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * getLocationOnScreen fills x then y, so index 1 is the view's top edge in screen coordinates,
     * which is the value compared with the provider's offset.
     */
    val viewScreenY: Int
        get() {
            val loc = IntArray(2)
            itemView.getLocationOnScreen(loc)
            return loc[1]
        }

    final override fun onShow() {
        if (stickyInfoProvider == null) {
            return
        }
        val viewModel: VIEW_MODEL = this.viewModel
        viewModel.listener?.onStateChanged(!viewModel.isExpanded)

        // add scroll listener
        val parentParent = if (itemView != null) itemView.parent else null
        // Only a RecyclerView that is the item view's direct parent gets the listener; otherwise
        // no scroll-driven updates happen.
        val r: RecyclerView? = if (parentParent is RecyclerView) parentParent else null
        r?.addOnScrollListener(scrollListener)
    }

    final override fun onHide() {
        val viewModel: VIEW_MODEL = this.viewModel
        // Reports collapsed even when there is no provider, before the early return.
        viewModel.listener?.onStateChanged(true)
        if (stickyInfoProvider == null) {
            return
        }
        // remove the scroll listener
        val parentParent = if (itemView != null) itemView.parent else null
        val r: RecyclerView? = if (parentParent is RecyclerView) parentParent else null
        r?.removeOnScrollListener(scrollListener)
    }
}
