/*
 * Builds and caches an in-memory gallery of the device's images and/or videos from MediaStore,
 * grouped into an all-media list plus one list per bucket, and tracks which items the user has
 * selected. Callers get a shared instance through getInstance, observe it as a
 * java.util.Observable, and call loadMedia. Observers then receive integer status codes. The Photo
 * objects in the selection map are the same objects held in the album lists, so toggling
 * isSelected is visible in both. saveState and restoreState carry the selection across recreation
 * by URI, and pending URIs are applied once a load finishes.
 */
package com.zomato.android.zmediakit.photos.photos.model

import android.content.Context
import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import androidx.collection.SimpleArrayMap
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.library.mediakit.photos.photos.viewmodel.MediaPreviewViewModel
import com.zomato.ui.atomiclib.utils.getItemAt
import java.util.Observable
import java.util.Observer
import unnamed.ViewBuilderUtils

class MediaLoader(
    context: Context?,
    val callback: MediaLoaderCallback?,
    val mediaType: MediaType
) : Observable() {

    /**
     * The application context is kept so the shared instance does not hold on to an Activity.
     */
    val context = context?.applicationContext
    /**
     * Keyed by bucket display name, plus one combined key from
     * PhotoMediaUtils.mediaTypeToString(mediaType); insertion order follows the newest-first query
     * order.
     */
    var albums: LinkedHashMap<String, MediaInfo>? = null
    /**
     * Keyed by imageUri; a LinkedHashMap keeps selection order, and re-putting an existing key
     * keeps its original position.
     */
    @JvmField
    var selectedPhotos: LinkedHashMap<String, Photo>? = null
    /**
     * URIs waiting to be selected once loadMedia has filled photosByAlbum.
     */
    var selectedUris: ArrayList<String>? = null
    var photosByAlbum: SimpleArrayMap<String, ArrayList<Photo>>? = null
    /**
     * Null means the combined all-media list is shown.
     */
    var selectedAlbum: String? = null
    val mediaObserver: MediaChangeObserver = MediaChangeObserver(this, Handler(Looper.getMainLooper()))

    interface MediaLoaderCallback

    companion object {

        val DEFAULT_MEDIA_TYPE: MediaType = MediaType.IMAGES

        var instance: MediaLoader? = null

        @JvmStatic
        fun getInstance(context: Context, mediaType: MediaType): MediaLoader {

            // Any type mismatch, including no instance yet, replaces the shared loader and drops
            // its albums and selection.
            if (instance?.mediaType != mediaType) {
                instance = MediaLoader(context, null, mediaType)
            }

            return instance ?: MediaLoader(context, null, mediaType).let { instance = it; it }
        }

        fun getInstance(context: Context?, callback: MediaLoaderCallback?): MediaLoader {

            // The callback is applied only when a new instance is built; an existing default-type
            // instance keeps the callback it was created with.
            if (instance?.mediaType != DEFAULT_MEDIA_TYPE) {
                instance = MediaLoader(context, callback, DEFAULT_MEDIA_TYPE)
            }

            return instance ?: MediaLoader(context, callback, DEFAULT_MEDIA_TYPE).let { instance = it; it }
        }
    }

    /**
     * Matches only against the combined all-media list, so nothing is selected before a load has
     * filled photosByAlbum; loadMedia calls this again with selectedUris afterwards.
     */
    fun selectByUris(uris: List<String>) {

        val added = uris.size
        if (selectedPhotos == null) {
            selectedPhotos = LinkedHashMap(added)
        }

        // If a URI has a non-numeric last segment, parseId throws and only that URI is skipped.
        for (i in 0 until added) {
            try {
                val uri = Uri.parse(uris[i])
                val photos = if (photosByAlbum != null) photosByAlbum!!.get(PhotoMediaUtils.mediaTypeToString(mediaType)) else null
                if (photos != null) {
                    for (j in 0 until photos.size) {
                        if (photos[j].imageUri != null) {
                            if (uri != null && ContentUris.parseId(Uri.parse(photos[j].imageUri)) == ContentUris.parseId(uri)) {
                                val photo = photos[j]
                                photo.isSelected = true
                                if (selectedPhotos != null) {
                                    selectedPhotos!!.put(photo.imageUri, photo)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ResourceHelper.logThrowable(e)
            }
        }

    }

    /**
     * Flags are reset on the shared Photo objects before the map is emptied, so the album lists
     * stop showing them as selected.
     */
    fun clearSelection() {
        if (selectedPhotos != null && selectedPhotos!!.size != 0) {
            val iterator: Iterator<Map.Entry<String, Photo>> = selectedPhotos!!.entries.iterator()
            while (iterator.hasNext()) {
                val photo = iterator.next().value
                photo?.isSelected = false
            }
            selectedPhotos!!.clear()
        }
    }

    /**
     * Observers always get status 0 first, then 1 (cached or first load), 2 (forced reload) or 3
     * (query returned nothing or failed).
     */
    fun loadMedia(forceLoad: Boolean) {

        notifyStatus(0)

        // Without forceLoad, an already filled cache is reused and no query runs.
        if (forceLoad || photosByAlbum == null || photosByAlbum!!.isEmpty() || albums == null || albums!!.size == 0) {

            // Later reads use projection[0] for the ID and projection[2] for the MIME type, so
            // this order must be kept.
            val projection = arrayOf("_id", "media_type", "mime_type", "bucket_display_name", "duration")

            val selection = when (mediaType) {
                MediaType.IMAGES -> MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                MediaType.VIDEOS -> MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                MediaType.IMAGES_AND_VIDEOS -> MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            }
            val sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC"

            // Sorted by DATE_ADDED descending, so the first row seen for an album is its newest
            // item.
            val cursor = context?.contentResolver?.query(MediaStore.Files.getContentUri("external"), projection,
                "" + selection, null, sortOrder)

            if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {

                // The existing maps are cleared in place rather than replaced, so callers holding
                // them see the new contents.
                if (photosByAlbum == null) {
                    photosByAlbum = SimpleArrayMap()
                } else {
                    photosByAlbum!!.clear()
                }

                if (albums == null) {
                    albums = LinkedHashMap()
                } else {
                    albums!!.clear()
                }

                do {

                    try {

                        val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]))
                        val contentId = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]))
                        val album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                        // Anything whose MIME type lacks "image" gets a video content URI,
                        // including unrecognised types that are later dropped.
                        val baseUri = if (mimeType.contains("image")) {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else {
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }

                        val imageUri = ContentUris.withAppendedId(baseUri, contentId).toString()
                        val duration: Long? = if (!mimeType.contains("image")) {
                            cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
                        } else {
                            null
                        }

                        // The combined album is created once, on the first row, with the cursor's
                        // total count and that row (the newest) as its cover.
                        if (albums != null && !albums!!.containsKey(PhotoMediaUtils.mediaTypeToString(mediaType))) {
                            val tempAlbum = MediaInfo(PhotoMediaUtils.mediaTypeToString(mediaType), imageUri, cursor.count)
                            albums?.put(PhotoMediaUtils.mediaTypeToString(mediaType), tempAlbum)
                            photosByAlbum?.put(PhotoMediaUtils.mediaTypeToString(mediaType), ArrayList(cursor.count))
                        }

                        // Each new bucket gets the current row's URI as its cover; its count is
                        // then raised once per valid item below.
                        if (albums != null && !albums!!.containsKey(album)) {
                            val tempAlbum = MediaInfo(album, imageUri)
                            albums?.put(album, tempAlbum)
                            photosByAlbum?.put(album, ArrayList())
                        }

                        // Reusing the already selected Photo object keeps its isSelected state
                        // across reloads.
                        val entries = selectedPhotos?.entries
                        var savedPhoto: Photo? = null
                        if (entries != null) {
                            val iterator = entries.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next()
                                val key = entry.key
                                val value = entry.value
                                if (key == imageUri) {
                                    savedPhoto = value
                                }
                            }
                        }

                        var photo: Photo? = null
                        if (savedPhoto != null) {
                            photo = savedPhoto
                        } else {
                            if (mimeType.contains("image")) {
                                photo = Photo(imageUri)
                            } else if (mimeType.contains("video")) {
                                photo = Video(imageUri)
                            }
                            // A MIME type containing neither "image" nor "video" is logged as an
                            // event and the row is skipped.
                            if (photo == null) {
                                val eventMetric = CustomEventMetric.TrackingEvent()
                                eventMetric.eventName = "invalid_content_type"
                                eventMetric.contentType = mimeType
                                JumboLogger.logEvent(eventMetric.build())
                            }
                        }

                        if (duration != null && photo is Video) {
                            photo.duration = duration
                        }

                        // The same Photo instance goes into both the combined list and its bucket
                        // list.
                        if (photo != null) {
                            if (photosByAlbum != null) {
                                val allPhotos =
                                    photosByAlbum!!.get(PhotoMediaUtils.mediaTypeToString(mediaType))
                                allPhotos?.add(photo)
                            }

                            if (albums != null) {
                                val albumInfo = albums!![album]
                                if (albumInfo != null) {
                                    albumInfo.count = albumInfo.count + 1
                                }
                            }

                            if (photosByAlbum != null) {
                                val albumPhotos = photosByAlbum!!.get(album)
                                albumPhotos?.add(photo)
                            }
                        }
                    } catch (e: Exception) {
                        ResourceHelper.logThrowable(e)
                    }

                    cursor.moveToNext()
                } while (!cursor.isAfterLast)

                cursor.close()

                // Pending URIs from restoreState are applied here, once the all-media list exists,
                // and then discarded so they are not applied again.
                if (selectedUris != null) {
                    selectByUris(selectedUris!!)
                    selectedUris = null
                }

                if (forceLoad) {
                    notifyStatus(2)
                } else {
                    notifyStatus(1)
                }
            } else {
                // On an empty or null cursor the previous maps are left untouched.
                cursor?.close()
                notifyStatus(3)
            }

        } else {
            notifyStatus(1)
        }
    }

    /**
     * When the last observer leaves, the content observer is unregistered and the shared instance
     * cleared, so the next getInstance builds a fresh loader.
     */
    @Synchronized
    override fun deleteObserver(observer: Observer) {
        super.deleteObserver(observer)
        if (countObservers() == 0) {
            context?.contentResolver?.unregisterContentObserver(mediaObserver)
            instance = null
        }

    }

    /**
     * Returns an optional AddPhotoItem, then the selected album's items, then AddVideoItem
     * padding.
     */
    fun getGridItems(addPhotoVisible: Boolean): ArrayList<MediaItem> {

        val items = ArrayList<MediaItem>()

        if (addPhotoVisible) {
            items.add(0, AddPhotoItem())
        }

        if (photosByAlbum != null) {

            val album = selectedAlbum
            val key = if (album != null) {
                album
            } else {
                PhotoMediaUtils.mediaTypeToString(mediaType)
            }

            val photos = photosByAlbum!!.get(key)

            if (photos != null) {
                items.addAll(photos)
            }
        }

        // pad the grid of three columns up to a full row, plus one extra row
        val remainder = items.size % 3
        // For example, 7 items give remainder 1 and 3-1+3 = 5 padding items, 12 in total; 6 items
        // give remainder 0 and 0+3 = 3, 9 in total.
        val videoCount = (3 - (if (remainder == 0) 3 else remainder)) + 3

        for (i in 0 until videoCount) {
            items.add(AddVideoItem())
        }

        return items
    }

    /**
     * Only a count of exactly one picks the singular string; zero and counts above one use the
     * plural.
     */
    fun getSubtitle(source: SelectMediaSource): String {
        val selectedCount = getSelectedCount()

        val isPhotoMedia = source == SelectMediaSource.PHOTO_UPLOAD || source == SelectMediaSource.EXTERNAL_PHOTO_SHARE ||
                source == SelectMediaSource.EDIT_PROFILE

        return if (selectedCount == 1) {
            ResourceHelper.getString(
                if (isPhotoMedia)
                    R.string.selected_media_preview_subtitle_uploading_singular
                else R.string.selected_media_preview_subtitle_posting_singular
            )
        } else {
            ResourceHelper.getString(
                if (isPhotoMedia)
                    R.string.selected_media_preview_subtitle_uploading_plural
                else R.string.selected_media_preview_subtitle_posting_plural
            )
        }
    }

    /**
     * Returns null when no selection map has been created yet, unlike getSelectedPhotoList, which
     * returns an empty list.
     */
    fun getSelectedPhotos(): ArrayList<Photo>? {
        return if (selectedPhotos != null) ArrayList(selectedPhotos!!.values) else null
    }

    fun getSelectedCount(): Int {
        return if (selectedPhotos != null) selectedPhotos!!.size else 0
    }

    /** The selected photos in selection order; finishWithSelection returns this list to the caller. */
    fun getSelectedPhotoList(): ArrayList<Photo> = ArrayList(selectedPhotos?.values ?: emptyList())

    // 0: loading, 1: loaded, 2: reloaded, 3: no media found
    fun notifyStatus(status: Int) {
        setChanged()
        notifyObservers(status)
    }

    /**
     * Selection is restored only when none is in memory, so a still-alive shared instance keeps
     * its own state.
     */
    fun restoreState(savedInstanceState: Bundle?) {

        if (savedInstanceState == null) {
            return
        }

        if (selectedAlbum == null) {
            selectedAlbum = savedInstanceState.getString("selected_album")
        }

        if (selectedPhotos == null) {
            // These keys match what saveState writes.
            val uris = savedInstanceState.getStringArrayList("selected_media_string_list")

            if (uris != null) {
                // Kept so loadMedia can reapply them if the media is not loaded yet.
                selectedUris = uris
                selectByUris(selectedUris!!)
            }

            // Deserialised Photo objects are put directly, keyed by imageUri, without matching
            // them against loaded media.
            val photos = savedInstanceState.getSerializable("selected_media_photo_list") as ArrayList<Photo>?
            if (photos != null && photos.isNotEmpty()) {
                val added = photos.size
                if (selectedPhotos == null) {
                    selectedPhotos = LinkedHashMap(added)
                }

                for (i in 0 until added) {
                    val photo = photos.getItemAt(i)
                    if (photo != null && selectedPhotos != null) {
                        selectedPhotos!!.put(photo.imageUri, photo)
                    }
                }
            }
        }

        // Incoming shared media is handled only when neither saved list produced a selection.
        if (selectedPhotos == null && savedInstanceState.containsKey("android.intent.extra.STREAM")) {

            // show overlay
            if (callback != null) {
                // The callback is cast to MediaPreviewViewModel here and in the branches below, so
                // any other callback type throws.
                val viewModel = (callback as MediaPreviewViewModel)
                val overlayData = NitroOverlayData()
                overlayData.overlayType = 2
                overlayData.progressBarType = 1
                viewModel.overlayData.value = overlayData
            }

            // A false or missing flag means a single Uri is read from the stream extra.
            val multipleUris = savedInstanceState.getBoolean("EXTRA_MULTIPLE_PHOTOS")

            if (!multipleUris) {

                // incoming media url
                val data = savedInstanceState.getParcelable<Uri>("android.intent.extra.STREAM")
                if (data != null) {

                    val stringUri = data.toString()

                    if (!TextUtils.isEmpty(stringUri)) {

                        selectByUris(listOf(stringUri))

                        // dismiss overlay
                        if (callback != null) {
                            val viewModel = (callback as MediaPreviewViewModel)
                            val overlayData = ViewBuilderUtils.createOverlayData(0)
                            viewModel.overlayData.value = overlayData
                        }

                    } else {

                        // show error overlay
                        if (callback != null) {
                            (callback as MediaPreviewViewModel).showErrorOverlay()
                        }

                    }
                } else if (callback != null) {
                    (callback as MediaPreviewViewModel).showErrorOverlay()
                }
            } else {

                val uris = savedInstanceState.getParcelableArrayList<Parcelable>("android.intent.extra.STREAM")
                if (uris != null && uris.isNotEmpty()) {

                    val mediaUris = ArrayList<String>(uris.size)

                    // At most the first 10 shared URIs are taken; empty strings are skipped.
                    for (i in 0 until minOf(uris.size, 10)) {

                        val uri = uris.getItemAt(i)

                        val stringUri = uri.toString()

                        if (stringUri.isNotEmpty()) {
                            mediaUris.add(stringUri)
                        }
                    }
                    if (callback != null) {

                        // If every URI was empty, the error overlay is shown and nothing is
                        // selected.
                        if (mediaUris.isEmpty()) {
                            (callback as MediaPreviewViewModel).showErrorOverlay()
                            return
                        }

                        val viewModel = (callback as MediaPreviewViewModel)
                        val overlayData = NitroOverlayData()
                        overlayData.overlayType = 0
                        viewModel.overlayData.value = overlayData
                    }
                    selectByUris(mediaUris)
                } else if (callback != null) {
                    (callback as MediaPreviewViewModel).showErrorOverlay()
                }
            }
        }
    }

    /**
     * Only selection keys and the album are saved, not the loaded media, so restoreState reselects
     * by URI after the next load.
     */
    fun saveState(outState: Bundle) {
        outState.putString("selected_album", selectedAlbum)
        if (selectedPhotos != null) {
            outState.putStringArrayList("selected_media_string_list", ArrayList(selectedPhotos!!.keys))
        }
    }
}
