/*
 * Lets the span grid layout manager look up the item at a position by reading it directly from the
 * wrapped adapter.
 */
package com.library.zomato.ordering.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UniversalAdapterItemProvider(
  private val adapter: UniversalAdapter
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
  override fun getItemAtPosition(position: Int): Any? = adapter.getItem(position)
}
