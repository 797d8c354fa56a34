package com.calvizo.calvizoCommonsKit.ui.customviews.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class VisibleItemsAdapter(
    list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
) : UniversalAdapter(list as List<ScalableViewRenderer<out UniversalRvData, *>?>) {

  companion object {
    fun startTrackingVisibleItems(recyclerView: RecyclerView) {
      // Only grid layouts are handled; any other layout manager makes this call a no-op.
      val layoutManager = (recyclerView.layoutManager as? GridLayoutManager) ?: return
      val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
      val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
      // Both ends of the range are inclusive.
      for (i in firstVisibleItemPos..lastVisibleItemPos) {
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
        (viewHolder as? ActionListener)?.onShow()
      }
    }

    fun stopTrackingVisibleItems(recyclerView: RecyclerView) {
      val layoutManager = (recyclerView.layoutManager as? GridLayoutManager) ?: return
      val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
      val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
      // Mirrors startTrackingVisibleItems over the same range, calling onHide so tracking switched
      // on there is switched off.
      for (i in firstVisibleItemPos..lastVisibleItemPos) {
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
        (viewHolder as? ActionListener)?.onHide()
      }
    }
  }
  override fun trackImpression(atomicItem: AtomicTrackingInteraction) {
    // Nothing is reported when no provider or tracking provider is set.
    com.zomato.crystal.data.ResourceHelper.logger?.let { uiProvider -> uiProvider.trackingProvider?.trackImpression(atomicItem) }
  }
}
