/*
 * Turns each cart-calculation resource into a boolean button-loader flag, and a Firebase Remote
 * Config boolean decides how the flag is cleared.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.data.CalculateCart
import com.zomato.commons.network.Resource

class ButtonLoaderObserver(private val liveData: MediatorLiveData<Boolean>)
    : Function1<Resource<out CalculateCart>?, Unit> {
        
    override fun invoke(resource: Resource<out CalculateCart>?) {
        // With the config flag off, the value follows LOADING both ways: true while loading, false
        // for any other status or a null resource.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("enable_o2_cart_loader_handling")) {
            liveData.value = resource?.status == Resource.Status.LOADING
        } else if (resource?.status == Resource.Status.LOADING) {
            liveData.value = true
        }
    }
}
