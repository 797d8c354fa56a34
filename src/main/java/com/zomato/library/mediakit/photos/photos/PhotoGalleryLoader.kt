/*
 * Publishes the first page of an album's photos from a MediaLoader into LiveData, once the loader
 * reports it is ready. The instance subscribes to the loader as it is built. On the first
 * notification carrying the Int 1 it looks up the list for the loader's current media type. It
 * publishes up to pageSize of those photos and then unsubscribes, so later notifications never
 * reach it.
 */
package com.zomato.library.mediakit.photos.photos

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.android.zmediakit.photos.photos.model.MediaLoader
import com.zomato.android.zmediakit.photos.photos.model.Photo
import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer

class PhotoGalleryLoader
internal constructor(context: WeakReference<Context>, internal val mediaRepository: MediaLoader) : Observer {
    private val loadedPhotos = MutableLiveData<ArrayList<Photo>>()
    val photos = loadedPhotos
    var selectedPhotos = ArrayList<Photo>()

    private val pageSize = 20
    internal val countLiveData = MutableLiveData<Int>()

    init {
        mediaRepository.addObserver(this)
        countLiveData.value = selectedPhotos.size
    }

    override fun update(observable: Observable?, o: Any?) {
        if (o == null || o !is Int) return
        // Loading runs only for the value 1 and only while nothing has been published yet.
        if (o == 1 && photos.value == null) {
            val data = mediaRepository.photosByAlbum
            // An empty album map is treated like a missing one, so an empty list is published; a
            // list of 45 photos publishes 20.
            val dataVal = data?.takeIf { it.size() > 0 }
            var listOfPhotos = dataVal?.get(PhotoMediaUtils.mediaTypeToString(mediaRepository.mediaType))
                    ?: ArrayList()
            // Only the first page of photos is published
            photos.value = ArrayList(listOfPhotos.take(pageSize))
            mediaRepository.deleteObserver(this)
        }
    }
}
