/*
 * Waits refreshInterval milliseconds when one is given, then asks the repository for the crystal
 * page by cartId and orderId.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import kotlinx.coroutines.delay

suspend fun CrystalFragmentV2VMImpl.loadCrystalPageData(refreshInterval: Long?) {
    refreshInterval?.let {
        delay(it)
    }
    repository.getCrystalPage(cartId, orderId)
}
