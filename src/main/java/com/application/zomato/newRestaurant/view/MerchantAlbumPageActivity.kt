/*
 * Album screen with nothing to set up in initRepository that uses a new KnowMoreFetcher for each
 * API request.
 */
package com.application.zomato.newRestaurant.view

import com.application.zomato.newRestaurant.network.KnowMoreFetcher
import com.zomato.library.mediakit.photos.album.AlbumActivityBase

class MerchantAlbumPageActivity : AlbumActivityBase() {
    override fun initRepository() {
    }

    override fun getRestaurantApi(): KnowMoreFetcher = KnowMoreFetcher()
}
