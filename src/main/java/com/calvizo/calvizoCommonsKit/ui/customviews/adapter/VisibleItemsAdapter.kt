/*
 * Adds visibility-driven tracking to a UniversalAdapter list. startTrackingVisibleItems calls
 * onShow on each on-screen row whose holder is an ActionListener and remembers those holders per
 * RecyclerView. stopTrackingVisibleItems then calls onHide on the remembered holders and on the
 * rows on screen at that moment, so the two calls are meant to come in start/stop pairs.
 * Impressions reported through trackImpression go to the logger's tracking provider.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import java.util.Collections
import java.util.WeakHashMap

class VisibleItemsAdapter(
    list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
) : UniversalAdapter(list as List<ScalableViewRenderer<out UniversalRvData, *>?>) {

  companion object {
    /**
     * Weak keys and weak value sets let a destroyed RecyclerView or a collected holder drop out
     * without a stop call.
     */
    private val shownHolders = WeakHashMap<RecyclerView, MutableSet<ActionListener>>()

    fun startTrackingVisibleItems(recyclerView: RecyclerView) {
      // Any layout manager other than GridLayoutManager makes this a no-op, and
      // stopTrackingVisibleItems behaves the same way.
      val layoutManager = (recyclerView.layoutManager as? GridLayoutManager) ?: return
      val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
      val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
      for (i in firstVisibleItemPos..lastVisibleItemPos) {
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
        (viewHolder as? ActionListener)?.let {
          it.onShow()
          // Because this is a set, repeated start calls record a holder only once, though onShow
          // runs again each time.
          shownHolders.getOrPut(recyclerView) { Collections.newSetFromMap(WeakHashMap()) }.add(it)
        }
      }
    }

    fun stopTrackingVisibleItems(recyclerView: RecyclerView) {
      val layoutManager = (recyclerView.layoutManager as? GridLayoutManager) ?: return
      val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
      val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
      // Calls onHide on the rows in the current range and on every row startTrackingVisibleItems
      // showed, so tracking switched on there is switched off.
      val shown = shownHolders.remove(recyclerView)?.toMutableSet() ?: mutableSetOf<ActionListener>()
      for (i in firstVisibleItemPos..lastVisibleItemPos) {
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
        (viewHolder as? ActionListener)?.let { shown.add(it) }
      }
      shown.forEach { it.onHide() }
    }
  }
  override fun trackImpression(atomicItem: AtomicTrackingInteraction) {
    // Nothing is sent when the logger is null.
    com.zomato.crystal.data.ResourceHelper.logger?.let { uiProvider -> uiProvider.trackingProvider?.trackImpression(atomicItem) }
  }
}
