/*
 * Extends the follow, like and comment callbacks with further feed actions: listing likes with
 * their tracking data, opening an action sheet, a photo gallery or a deep link, and refreshing the
 * feed.
 */
package com.library.zomato.ordering.feed.ui.interactions.communicator

import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.util.ArrayList

interface FeedCommunicator : FeedInteractionListener {

    fun viewAllLikes(forInstanceOfClassName: String?, impressionList: List<TrackingData>?)
    fun openActionBottomSheet(nextPageActionSheetData: NextPageActionSheetData?)
    /**
     * Opens the photos at imageId (the position in imageList).
     */
    fun openGallery(imageId: Int, imageList: ArrayList<ZPhotoDetails>?)
    fun refreshFeed()
    fun openDeepLink(deeplink: String?, itemId: String?, itemType: String?)
}
