/*
 * Shared state and one-shot events for the feedback screen. Media view holder callbacks for photo
 * removal and photo submission become posts on SingleEventLiveData streams, and the activity also
 * writes picker results and back presses here. Each stream has a second property that points to
 * the same object, so a write through either name reaches observers of both. The gallery photo
 * list is kept only the first time a non-null list is offered.
 */
package com.library.zomato.ordering.feedback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.feedback.data.GalleryItemClickEventData
import com.library.zomato.ordering.feedback.data.PhotoClickEventData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackMediaViewHolder
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import java.io.Serializable
import kotlin.Pair

class FeedbackVM2 : ViewModel(), FeedbackMediaViewHolder.FeedbackMediaCallback {

    /*
     * Initialisation and variables
     */

    class FeedbackVMFactory(val owner: LifecycleOwner) : ViewModelProvider.NewInstanceFactory() {
        /**
         * owner is not used and modelClass is not checked: a new FeedbackVM2 is always returned,
         * cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedbackVM2() as T
    }

    /*
     * Livedata & Events
     */

    val photoClickLiveData = SingleEventLiveData<PhotoClickEventData>()
    /**
     * Same object as photoClickLiveData, not a copy.
     */
    val photoClicks = photoClickLiveData
    val galleryClickLiveData = SingleEventLiveData<GalleryItemClickEventData>()
    val galleryClicks = galleryClickLiveData

    /**
     * first is the picked photos, or null; second is the picker result's "extra" value.
     */
    val selectedMediaLiveData = SingleEventLiveData<Pair<ArrayList<Photo>?, Any?>?>()
    val selectedMedia = selectedMediaLiveData

    /**
     * Void carries no data; only the fact that the event fired matters, so null is the value set.
     */
    val backPressLiveData = SingleEventLiveData<Void>()
    val backPress = backPressLiveData

    /**
     * The first page of device gallery photos, kept once set.
     */
    val galleryPhotoList = MutableLiveData<ArrayList<Photo>>()

    /**
     * Keeps [photos] unless a list is already held or [photos] is null.
     */
    fun trySetPhotoList(photos: ArrayList<Photo>?) {
        // First list wins: offering list A and then list B keeps A; a null offer never clears a
        // held list.
        if (photos == null || galleryPhotoList.value != null) return
        galleryPhotoList.value = photos
    }

    override fun onPhotoRemoveRequested(photo: Photo, index: Int) {
        // postValue lets the media callbacks call in from any thread.
        galleryClickLiveData.postValue(
            GalleryItemClickEventData(
                photo, index
            )
        )
    }

    override fun onPhotoListSubmitted(
        photoList: ArrayList<Photo>,
        pageType: Serializable?,
        removePhotoTrackingData: ButtonData?
    ) {
        // The start index is always 0 for a submitted list.
        photoClickLiveData.postValue(PhotoClickEventData(photoList, 0, pageType))
        (removePhotoTrackingData as? AtomicTrackingInteraction)?.let {
            // Tracking runs only when the button data is also an AtomicTrackingInteraction and
            // both logger and tracking provider exist; otherwise it is skipped.
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(removePhotoTrackingData, null) }
        }
    }
}
