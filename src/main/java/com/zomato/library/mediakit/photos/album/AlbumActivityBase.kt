/*
 * Base screen for a restaurant's album list. It builds an AlbumListPresenter over an
 * AlbumRepository and, as the presenter's selection listener, opens MerchantPhotosActivity for the
 * album picked. Subclasses supply the fetcher and the repository setup, and createViewModel calls
 * getRestaurantApi before initRepository.
 */
package com.zomato.library.mediakit.photos.album

import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.network.KnowMoreFetcher
import com.zomato.library.mediakit.photos.photo.MerchantPhotosActivity
import com.zomato.ui.android.simpleRvActivity.RecyclerViewActivity
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

abstract class AlbumActivityBase : RecyclerViewActivity<AlbumListPresenter>(),
                                   AlbumListPresenter.AlbumSelectionListener {

    /**
     * The result goes straight into AlbumRepository as its AlbumFetcher.
     */
    abstract fun getRestaurantApi(): KnowMoreFetcher

    abstract fun initRepository()

    override fun openAlbum(restaurant: RestaurantCompact, album: PhotoAlbum?) {
        val data = Bundle()
        data.putInt("res_id", restaurant.getId())
        data.putString("res_name", restaurant.getName())
        data.putString("res_locality_verbose", restaurant.getLocalityVerbose())
        data.putString("res_thumb_image", restaurant.getThumbimage())
        // The photo screen opens on the album's first photo.
        data.putInt("position", 0)
        data.putSerializable("photo_album", album)
        val photoIntent = Intent(this, MerchantPhotosActivity::class.java)
        photoIntent.putExtras(data)
        startActivity(photoIntent)
    }

    override fun createViewModel(data: Bundle?): AlbumListPresenter {
        val restaurantApi = getRestaurantApi()
        initRepository()
        // 24 fills AlbumRepository's ignored parameter, and the intent extras supply the
        // REST_COMPACT restaurant the repository reads.
        val repository = AlbumRepository(restaurantApi, 24, intent?.extras)
        return AlbumListPresenter(repository, this)
    }
}
