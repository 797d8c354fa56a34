/*
 * Runs loadManageScreenPage on the IO dispatcher and suspends the caller until the page is fetched
 * and handed to section curation.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ManageViewModelImpl.`loadManageScreen`(pageNumber: Int,
  extraParams: Map<String, String>?): Unit {
  withContext(Dispatchers.IO) {
    this@loadManageScreen.loadManageScreenPage(pageNumber,extraParams)
  }
}
