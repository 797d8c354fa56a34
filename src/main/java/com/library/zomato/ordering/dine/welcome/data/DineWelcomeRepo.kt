/*
 * Contract for loading the dine welcome page and exposing its state as LiveData.
 */
package com.library.zomato.ordering.dine.welcome.data

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource

interface DineWelcomeRepo {
    val pageDataLD: LiveData<Resource<DineWelcomePageData>>
    fun fetchPageData()
    fun onDestroy()
}
