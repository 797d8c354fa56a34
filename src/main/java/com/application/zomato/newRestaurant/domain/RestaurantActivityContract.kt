/*
 * Declares the actions a restaurant screen asks its host to carry out: dialling, timing popups,
 * full-screen video, the call fragment, alert dialogs, review display, network checks and copying
 * a location. Because it extends ActionResultListener, implementations must also handle
 * onActionResult. contactRestaurant needs no override, since its default body calls openDialer.
 */
package com.application.zomato.newRestaurant.domain

import com.application.zomato.newRestaurant.listeners.ActionResultListener
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.zdatakit.restaurantModals.ReviewTag

interface RestaurantActivityContract : ActionResultListener {

    fun showTimingsPopup(timingObject: RestaurantHeaderTimingsData)

    /**
     * The number may be null, so implementations must cope with a missing one.
     */
    fun openDialer(data: String?)

    /**
     * A contact number tapped on the restaurant's contact card: it opens in the dialer.
     */
    fun contactRestaurant(number: String) = openDialer(number)

    fun showToast()

    fun openFullScreenVideo(data: BaseVideoData?, playbackInfo: PlaybackInfo?)

    fun openCallFragment(
        restaurantId: Int,
        data: RestaurantContactNextPageData?,
        bookingData: BookingItemModelData?
    )

    fun showAlertDialog(data: AlertActionData)

    fun openReviewDisplay(resId: Int, reviewTag: ReviewTag?)

    fun isNetworkConnected(): Boolean

    fun copyLocation(location: String?)
}
