/*
 * Implements AlbumFetcher by asking RestaurantApi for merchant albums and handing the asynchronous
 * result to KnowMoreCallback.
 */
package com.application.zomato.newRestaurant.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.mediakit.photos.album.AlbumFetchCallback
import com.zomato.library.mediakit.photos.album.AlbumFetcher

class KnowMoreFetcher : AlbumFetcher {
    override fun fetchAlbums(id: Long, callback: AlbumFetchCallback) {
        val service: RestaurantApi = RetrofitHelper.createRetrofitService(RestaurantApi::class.java, "Zomato")
        // Long.toInt keeps only the low 32 bits, so an id of 4294967297 is sent as 1.
        val call = service.getMerchantAlbums(id.toInt(), null, 24, 0, NetworkUtils.getLocaleParams())
        // enqueue returns at once, so fetchAlbums finishes before the callback runs.
        call.enqueue(KnowMoreCallback(callback))
    }

}
