/*
 * Opens the photo gallery at the requested index by asking the ordering host to build the gallery
 * intent.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

internal class GalleryIntentLambda(
        private val photoList: ArrayList<ZPhotoDetails>,
        private val actionData: OpenGalleryActionData
) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        // A missing index falls back to 0, the first photo in photoList.
        it.startActivity(OrderingUtils.orderingHost?.buildPhotoGalleryIntent(
                it, photoList, actionData.index ?: 0, false, actionData.useDotsIndicator
        ))
    }
}
