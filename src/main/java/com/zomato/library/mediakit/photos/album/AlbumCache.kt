package com.zomato.library.mediakit.photos.album

import com.zomato.zdatakit.restaurantModals.PhotoAlbum

/**
 * Shared cache of the last loaded albums and the restaurant id they belong to, so reopening the
 * same restaurant's albums does not fetch them again.
 */
class AlbumCache {
    var restaurantId: Int = 0
    var albums: ArrayList<PhotoAlbum>? = null

    companion object {
        var instance: AlbumCache? = null
    }
}
