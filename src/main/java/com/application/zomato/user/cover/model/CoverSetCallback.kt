/*
 * Handles the result of selecting a cover photo. It records success or failure for tracking and
 * updates the photo list already held in the store.
 */
package com.application.zomato.user.cover.model

import com.application.zomato.upload.UploadManager
import com.application.zomato.user.FollowTracker
import com.application.zomato.user.cover.model.data.CoverPhotoSetResponse
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class CoverSetCallback(val holder: CoverPhotoStore, val photoId: String) : BaseRetrofitCallback<CoverPhotoSetResponse>() {

    override fun onFailureImpl(call: Call<CoverPhotoSetResponse?>?, e: Throwable) {
        FollowTracker.trackCoverPhotoChanged("cover_photo_change_failed", photoId)
        // The error keeps the current data, so the existing photos stay visible.
        holder.coverData.postValue(Resource.error(message = "", data = holder.coverData.value?.data))
    }

    override fun onResponseImpl(call: Call<CoverPhotoSetResponse?>?, response: Response<CoverPhotoSetResponse?>?) {
        // Success is tracked only for a response whose status is "success".
        response?.let { it ->
            val success = it.isSuccessful && it.body()?.status == "success"
            // An unsuccessful result returns without tracking or posting anything.
            if (!success)
                return
            FollowTracker.trackCoverPhotoChanged("cover_photo_change_success", photoId)

            // Nothing is updated unless the store already holds loaded data.
            holder.coverData.value?.data?.let { data ->
                // Unmark the previously selected cover and mark the newly chosen one
                data.photos?.filter { it.isSet == 1 }?.getOrNull(0)?.isSet = 0
                // Example: photos A (isSet 1) and B (isSet 0) with photoId B end as A 0 and B 1.
                // If no photo matches photoId, the old one is still cleared and no listeners are
                // notified.
                var notify = data.photos?.filter { it.id == photoId }?.getOrNull(0)
                notify?.isSet = 1
                notify?.let { photo ->
                    UploadManager.notifyListenersWithResult(9005, SharedPrefs.getInt("uid", 0), 0, photo, 0, true, photo.id)
                }
                holder.coverData.postValue(Resource.success(data))
            }
        }
    }
}
