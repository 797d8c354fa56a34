/*
 * Contract for loading a restaurant's albums, with the result reported through AlbumFetchCallback.
 */
package com.zomato.library.mediakit.photos.album

interface AlbumFetcher {

    fun fetchAlbums(restaurantId: Long, callback: AlbumFetchCallback)
}
