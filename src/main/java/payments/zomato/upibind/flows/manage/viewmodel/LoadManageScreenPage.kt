/*
 * Fetches one manage-screen page and updates the view model's paging state from its pagination.
 * For normal requests it logs a success event. It then passes the data to SectionFetcher for
 * curation.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import payments.zomato.upibind.sushi.helpers.SectionFetcher

internal suspend fun ManageViewModelImpl.loadManageScreenPage(pageNumber: Int,
  extraParams: Map<String, String>?): Unit {
  // Load Manage Screen Page
  val deferred = coroutineScope {
    async {
      this@loadManageScreenPage.fetchManageScreenPage(pageNumber,extraParams)
    }
  }

  val data = deferred.await()
  val pagination = data.pagination
  if (pagination != null) {
    // A missing startSequence falls back to 1 and a missing moreAvailable to false; a null
    // pagination leaves both fields unchanged.
    this.pageNumber = pagination.startSequence ?: 1
    this.isRetrying = pagination.moreAvailable ?: false
  }
  if (this.requestType == RequestType.NORMAL) {
    val logger = ResourceHelper.logger
    if (logger != null) {
      val trackingProvider: TrackingProvider? = logger.getTrackingProvider()
      if (trackingProvider != null) {
        trackingProvider.trackEvent(data,"page_success")
      }
    }
  }
  // The final flag is true only when requestType is LOAD_MORE.
  SectionFetcher.instance.curateSectionsWithFetcher(data, SnippetLoadCallback(this, data), this, this.requestType == RequestType.LOAD_MORE)
}
