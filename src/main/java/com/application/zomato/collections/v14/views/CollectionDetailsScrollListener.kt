package com.application.zomato.collections.v14.views

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.collections.v14.interfaces.CollectionActionListener

class CollectionDetailsScrollListener(val fragment: CollectionDetailsFragment) :
    RecyclerView.r() {
  override fun b(dx: Int, dy: Int, recyclerView: RecyclerView) {
    // toolbarOffset is a running sum of every dy, so a negative dy lowers it. The activity gets it
    // only if it is a CollectionActionListener.
    fragment.toolbarOffset += dy
    (fragment.activity as? CollectionActionListener)?.onRangeChanged(
        fragment.imageHeight,
        fragment.toolbarOffset
    )
  }
}
