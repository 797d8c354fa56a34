/*
 * Handles a tap on a photo tile. It sends a tap tracking event, turns the adapter position into a
 * photo index and then branches on login state. For logged-in users, it updates the shared
 * PhotoDetailsData instance with the album's photos and opens PhotoDetailsActivity. Otherwise, it
 * bundles the restaurant and photo ids and hands them to the ordering SDK's login screen.
 */
package com.zomato.library.mediakit.photos.photo.recyclerview.viewholder

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.app.AppNavigator
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.library.mediakit.photos.photo.fragments.PhotoFragment
import com.zomato.library.mediakit.photos.photo.fragments.PhotoItemClickListener
import com.zomato.library.mediakit.photos.photo.recyclerview.PhotoAdapter
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsActivity
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoViewClickListener(
    val adapterHolder: PhotoAdapter.OnPhotoClickListener,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The cast throws a ClassCastException if the adapter's listener is any other
        // OnPhotoClickListener.
        val fragment = (adapterHolder as PhotoItemClickListener).fragment
        val dataHolder = fragment.dataHolder
        val zomatoResId = dataHolder.resId.toString()
        RestaurantTracker.sendEvent(
            "ResPhotoTapped",
            zomatoResId,
            ""
        )
        // Subtracting the column count gives the index that is passed on with the photo list; for
        // example, position 5 in a 3-column grid gives 2.
        val currentPos = position - dataHolder.columns

        if (AppNavigator.isLoggedIn()) {
            // The shared instance is created once, and initialized is reset only when a new
            // instance is made, not on later taps.
            if (PhotoDetailsData.instance == null) {
                PhotoDetailsData.instance = PhotoDetailsData()
                PhotoDetailsData.initialized = false
            }
            PhotoDetailsData.instance?.updateState(
                dataHolder.resId,
                STREETVIEW_SOURCE,
                dataHolder.resName,
                ArrayList(dataHolder.photos),
                currentPos,
                dataHolder.totalPhotoCount,
                dataHolder.categoryId,
                dataHolder.resThumbImage,
                dataHolder.resLocalityVerbose
            )
            val photoFragment = dataHolder.view as PhotoFragment
            // The intent carries no extras, so the photo state reaches the details screen only
            // through PhotoDetailsData.instance, set just above.
            val intent = Intent(
                photoFragment.requireContext(),
                PhotoDetailsActivity::class.java
            )
            photoFragment.startActivity(intent)
        } else {
            val orderSdkTypeArray: ArrayList<String?> = ArrayList()
            val photoArray: ArrayList<ZPhotoDetails> = ArrayList()
            val data = Bundle()
            for (photoContainer in dataHolder.photos) {
                orderSdkTypeArray.add(photoContainer.photoDetails.id)
                photoArray.add(photoContainer.photoDetails)
            }

            data.putString("source", "restaurant_page")
            data.putBoolean("fromShowPhotos", true)
            data.putInt("restaurant_id", dataHolder.resId)
            data.putString("restaurant_name", dataHolder.resName)
            data.putInt("position", currentPos)
            data.putInt("total_photo_count", dataHolder.totalPhotoCount)
            data.putInt("res_id", dataHolder.resId)
            data.putSerializable("photo_id_array", orderSdkTypeArray)

            val photoFragment = dataHolder.view as PhotoFragment
            // If the SDK has no orderingActionListener, the safe call skips it and the tap does
            // nothing beyond tracking.
            OrderSDK.getInstance().orderingActionListener?.openLoginScreen(
                photoFragment.context,
                data
            )
        }
    }

    companion object {

        private const val STREETVIEW_SOURCE = "order_menu_page"
    }
}
