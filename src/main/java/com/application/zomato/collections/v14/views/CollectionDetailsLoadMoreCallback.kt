package com.application.zomato.collections.v14.views

import com.zomato.android.zcommons.recyclerview.OverlayItemProvider

class CollectionDetailsLoadMoreCallback(
    val fragment: CollectionDetailsFragment
) : OverlayItemProvider() {

  /**
   * Further pages are requested only while the repository reports more results.
   */
  override fun isLoadMoreEnabled(): Boolean =
      fragment.collectionDetailsViewModel.repository.hasMoreResultToBeFetched()

  override fun onLoadMoreRequested(clickData: Any?) {
    with(fragment.collectionDetailsViewModel) {
      val nextPage = repository.nextPage
      // The page is advanced before repository.value is read and assigned to collectionLiveData.
      repository.currentPage = nextPage
      collectionLiveData = repository.value
    }
  }
}
