/*
 * Adds each vertical scroll delta to the fragment's toolbarOffset and reports it, with
 * imageHeight, to the host activity.
 */
package com.application.zomato.collections.v14.views

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.collections.v14.interfaces.CollectionActionListener

class CollectionDetailsScrollListener(val fragment: CollectionDetailsFragment) :
    RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // dy is negative when scrolling up, so the sum tracks net scroll.
    fragment.toolbarOffset += dy
    (fragment.activity as? CollectionActionListener)?.onRangeChanged(
        fragment.imageHeight,
        fragment.toolbarOffset
    )
  }
}
