/*
 * Declares what a restaurant page view must do on request, from refreshing and showing reviews,
 * bookings, collections, photos, ratings and the map to receiving lifecycle events as Bundles. It
 * extends RestaurantPageView and LoginRequiredListener, so an implementer takes on their members
 * too. Only signatures are given here, and the order in which the lifecycle hooks are called is
 * left to the caller.
 */
package com.application.zomato.newRestaurant.domain

import android.os.Bundle
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.models.BookingDetails
import com.zomato.commons.ZLatLng
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.RestaurantPageView
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.LoginRequiredListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.userModals.UserCompact
import java.util.ArrayList

interface RestaurantViewContract : RestaurantPageView, LoginRequiredListener {

    fun refreshPage()

    fun showReview(data: Review)

    /**
     * queryParam defaults to null, so callers without query parameters can omit it.
     */
    fun showActionDialog(
        restaurantId: Int,
        restaurantname: String?,
        restuarantImage: String?,
        position: Int,
        finishCurrentActivity: Boolean,
        queryParam: String? = null
    )

    fun showMessage(message: String)

    fun sendAnalytics(cartItemCount: Int, zomatoOrderId: String?, paymentOption: MutableMap<String, String>?)

    fun openRedPage(redData: RedData?, extraBundle: Bundle?)

    fun openBookingPage(resData: BookingItemModelData, extraBundle: Bundle?, orderId: String?)

    fun showBookingDetails(data: BookingDetails)

    fun setMetaData(resMetaDataHolder: RestaurantMetaDataHolder)

    /**
     * Requires a non-null Bundle to write into, unlike most of the other Bundle hooks here;
     * onStartBundle is the only other one that refuses null.
     */
    fun onSaveInstanceBundle(saveInstanceState: Bundle)

    fun onResumeBundle(savedState: Bundle?)

    fun showCollections(res: CollectionData)

    fun showButtons(bothImageUrls: Array<String>, title: String?, bottombarData: ButtonData?)

    /**
     * The rating arrives as a Double while its colour arrives as a String, which the implementer
     * has to interpret.
     */
    fun updateRating(resId: Int, rating: Double, ratingText: String?, ratingColor: String?)

    fun getSubtitle(): String?

    fun showTitle(title: String?)

    /**
     * The star projection accepts a list of any element type, but implementations can only read
     * its items as Any?.
     */
    fun updateList(restId: Int, updatedMenu: ArrayList<*>)

    fun setImages(images: ArrayList<String>?, type: Int, restoId: Int)

    fun showPhotoAt(i: Int, id: String)

    fun showDialogWithBundle(type: Int?, bundle: Bundle?)

    fun moveMapTo(userLatLng: ZLatLng)

    fun showErrorMessage(message: String?)

    fun showTabularBottomSheet(bottomSheetData: TabularBottomSheetData?)

    fun onStartBundle(bundle: Bundle)

    fun onDestroyBundle(bundle: Bundle?)

    fun onPauseBundle(bundle: Bundle?)

    fun onNewIntentBundle(bundle: Bundle?)

    fun onSaveState(bundle: Bundle?)

    fun onRestoreState(currPhotoIndexBundle: Bundle?)

    fun onActivityBundle(savedInstanceState: Bundle?)

    fun onUserFollowChanged(user: UserCompact?, isFollowing: Boolean)

    /**
     * Both photos and title are nullable, so implementations must handle an absent array.
     */
    fun openPhotoViewer(photos: Array<String>?, title: String?, extraBundle: Bundle?)
}
