/*
 * Handles the album fetch result for an AlbumRepository. A non-null album list is stored on the
 * repository and in the shared AlbumCache with the restaurant id, and then the listener's onCancel
 * renders it. A null list or a failure calls onError with an empty message instead.
 */
package com.zomato.library.mediakit.photos.album

import com.zomato.library.mediakit.ResultCallback
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData

class AlbumFetchCallback(private val repository: AlbumRepository) : ResultCallback<Any?> {

    override fun onSuccess(data: Any?) {
        val albumsData = data as PhotoAlbumsData?

        repository.albums = albumsData?.photoAlbums

        if (repository.albums == null) {
            repository.listener?.onError("")
        } else {
            // Kept for the next load of the same restaurant's albums.
            (AlbumCache.instance ?: AlbumCache().also { AlbumCache.instance = it }).apply {
                restaurantId = repository.restaurantId
                albums = repository.albums
            }
            repository.listener?.onCancel()
        }
    }

    override fun onFailure(throwable: Throwable?) {
        repository.listener?.onError("")
    }
}
