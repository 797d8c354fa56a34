/*
 * Gives the span-configured grid layout manager the item at any position by delegating to
 * UniversalAdapter.getItem.
 */
package com.application.zomato.collections.v14.views

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(
    val adapter: UniversalAdapter
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
  override fun getItemAtPosition(position: Int) = adapter.getItem(position)
}
