/*
 * fetchMenu starts a menu request. Its callback writes into the repository's menuResource, and
 * itemsLiveData is derived from that through ObpResultMapper.
 */
package com.application.zomato.newRestaurant.obp

import android.os.Bundle
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ObpBaseViewModel(val obpBaseRepository: ObpBaseRepository, val arguments: Bundle?) {
    var rvDataList: ArrayList<UniversalRvData> = arrayListOf()
    /**
     * rvDataList is declared first, so it is already set when this initializer passes this to
     * ObpResultMapper.
     */
    val itemsLiveData = obpBaseRepository.menuResource.mediateLiveData(ObpResultMapper(this, 0))

    fun fetchMenu(resId: String) {
        // toInt throws NumberFormatException for ids such as "12a".
        obpBaseRepository.obpPageApiService.fetchMenus(resId.toInt(), NetworkUtils.getLocaleParams())
            .enqueue(ObpMenuResponseCallback(obpBaseRepository, resId))
    }
}
