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
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.zdatakit.restaurantModals.Review
import java.util.ArrayList

/**
 * View-side callbacks for the restaurant page, adding lifecycle-bundle forwarding and list updates
 * to RestaurantPageView.
 */
interface RestaurantViewContract : RestaurantPageView {

    fun refreshPage()

    fun showReview(data: Review?)

    /**
     * phoneNo defaults to null, so callers that do not dial can omit it.
     */
    fun showActionDialog(
        callingObject: Int,
        title: String,
        msg: String,
        tag: Int,
        updateList: Boolean,
        phoneNo: String? = null
    )

    fun showMessage(message: String)

    fun sendAnalytics(restoId: Int, actionType: String, dataToPass: Map<String, String>)

    fun openRedPage(data: RedData, inBundle: Bundle?)

    fun openBookingPage(data: BookingItemModelData,bundle:Bundle?,cartContext:String)

    fun showBookingDetails(data: BookingDetails?)

    fun setMetaData(data: RestaurantMetaDataHolder?)

    fun onSaveInstanceBundle(saveInstanceState: Bundle)

    fun onResumeBundle(savedState: Bundle?)

    fun showCollections(res: CollectionData)

    fun showButtons(buttons: Array<String>?, source: String, footerData: ButtonData?)

    fun updateRating(resId: Int, rating: Double, ratingText: String?, ratingColor: String?)

    fun getSubtitle(): String?

    fun showTitle(title: String?)

    /**
     * payload may be null, so implementations must handle an update with no items for the given
     * type.
     */
    fun updateList(typeForPayload: Int, payload: ArrayList<Any>?)

    fun setImages(images: ArrayList<String>?, type: Int, restoId: Int)

    fun showPhotoAt(i: Int, id: String)

    fun showDialogWithBundle(type: Int?, bundle: Bundle?)

    fun moveMapTo(userLatLng: ZLatLng)

    fun showErrorMessage(msg: String)

    fun showTabularBottomSheet(tabularDataRes: TabularBottomSheetData)

    /**
     * These lifecycle methods receive the activity's bundles so the view can save or restore its
     * own state.
     */
    fun onStartBundle(bundle: Bundle?)

    fun onDestroyBundle(bundle: Bundle?)

    fun onPauseBundle(bundle: Bundle?)

    fun onNewIntentBundle(bundle: Bundle?)

    fun onSaveState(outState: Bundle)

    fun onRestoreState(savedInstanceState: Bundle)

    fun onActivityBundle(savedInstanceState: Bundle?)
}
