/*
 * Lets the overlay list request more collection items by moving the repository's position forward
 * and swapping in new LiveData.
 */
package com.application.zomato.collections.v14.views

import com.zomato.android.zcommons.recyclerview.OverlayItemProvider

class CollectionDetailsLoadMoreCallback(
    val fragment: CollectionDetailsFragment
) : OverlayItemProvider() {

  override fun isLoadMoreEnabled(): Boolean =
      fragment.collectionDetailsViewModel.repository.isRefreshing()

  override fun onLoadMoreRequested(clickData: Any?) {
    with(fragment.collectionDetailsViewModel) {
      // The collection count becomes the start position, so a count of 20 requests from position
      // 20.
      val nextPage = repository.getCollectionCount()
      repository.setCurrentPosition(nextPage)
      collectionLiveData = repository.getLiveData()
    }
  }
}
