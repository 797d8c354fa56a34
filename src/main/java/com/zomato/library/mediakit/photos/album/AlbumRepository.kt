package com.zomato.library.mediakit.photos.album

import android.os.Bundle
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.android.mvvm.repository.DataRepository
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class AlbumRepository(val dataFetcher: AlbumFetcher,
                      ignored: Int,
                      data: Bundle?) :
        DataRepository<DataRepository.ActionListener>(data) {

    var albums: ArrayList<PhotoAlbum>? = null
    var restaurant: RestaurantCompact? = null
    var restaurantId: Int = 0

    init {
        // Without REST_COMPACT in the bundle, restaurant stays null and restaurantId stays 0.
        restaurant = data?.getSerializable("REST_COMPACT") as RestaurantCompact?
        restaurantId = restaurant?.id ?: 0
    }

    fun loadAlbums() {
        // Shared cache holding the last loaded albums and the restaurant id they belong to
        val cache = AlbumCache.instance ?: AlbumCache().also { AlbumCache.instance = it }
        // Reused only when the cached restaurant id equals restaurantId and its albums are
        // non-empty; any other case forces a fetch.
        albums = if (cache.restaurantId == restaurantId && !ListUtils.isNullOrEmpty(cache.albums)) {
            cache.albums
        } else {
            null
        }

        // Exactly one of onRefresh or onCancel fires here, and only if a listener is already set.
        if (albums == null) {
            listener?.onRefresh()
            dataFetcher.fetchAlbums(restaurantId.toLong(), AlbumFetchCallback(this))
        } else {
            listener?.onCancel()
        }
    }
}
