/*
 * Holds the menu API service together with the LiveData through which menu results reach the view
 * model.
 */
package com.application.zomato.newRestaurant.obp

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.NewRestaurant
import com.zomato.commons.network.Resource

class ObpBaseRepository(val obpPageApiService: ObpPageApiService) {

    /**
     * ObpBaseViewModel mediates this object when it is built, so assigning a new LiveData later
     * would detach it.
     */
    var menuResource = MutableLiveData<Resource<NewRestaurant>>()
}
