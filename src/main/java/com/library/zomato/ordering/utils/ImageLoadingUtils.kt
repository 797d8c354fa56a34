/*
 * Provides a key, shared attribute-id arrays and a thumbnail loader for photo carousels.
 * loadThumbnail picks one of two image requests from the photo's isThumbLoaded flag. A loaded
 * thumbnail means the full url goes straight into the ImageView with a grey placeholder. Otherwise
 * the thumbnail url is loaded at the photo's stated size into a CarouselImageTarget, which is
 * given the customisation target, the view and the context. INSTANCE, FLAG_SUPPLIER and
 * INDEX_MAPPER are three separate instances.
 */
package com.library.zomato.ordering.utils

import android.content.Context
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.commons.events.EventKeyProvider
import com.zomato.restaurantkit.newRestaurant.adapters.CustomisationImageTarget
import com.zomato.restaurantkit.newRestaurant.utils.CarouselImageTarget
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class ImageLoadingUtils : EventKeyProvider {

    override fun getKey(): String {
        return ImageLoadingUtils::class.java.canonicalName
    }

    fun identity(value: Int): Int {
        return value
    }

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = ImageLoadingUtils::class.java.canonicalName


        @JvmField
        val INSTANCE = ImageLoadingUtils()

        @JvmField
        val NAV_ACTION_ATTRS = intArrayOf(
            android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim,
            R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo,
            R.attr.popUpToInclusive, R.attr.popUpToSaveState, R.attr.restoreState
        )

        @JvmField
        val NAV_ARGUMENT_ATTRS =
            intArrayOf(android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable)

        @JvmField
        val NAV_DEEP_LINK_ATTRS =
            intArrayOf(android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri)

        @JvmField
        val NAV_GRAPH_ATTRS = intArrayOf(R.attr.startDestination)

        @JvmField
        val NAV_DESTINATION_ATTRS = intArrayOf(android.R.attr.label, android.R.attr.id, R.attr.route)

        @JvmField
        val FLAG_SUPPLIER = ImageLoadingUtils()

        @JvmField
        val INDEX_MAPPER = ImageLoadingUtils()

        @JvmStatic
        fun loadThumbnail(
            mImageView: ImageView,
            photo: ZPhotoDetails,
            customizationImageTarget: CustomisationImageTarget?,
            context: Context
        ) {
            // The full-image path gets its loader from the ImageView's own context, while the
            // thumbnail path uses the context argument.
            if (photo.isThumbLoaded) {
                UtilityHelpers.getImageLoader(mImageView.context).load(photo.url).centerCrop()
                    .placeholder(R.color.sushi_grey_300).into(mImageView)
            } else {
                // override sizes the request to photoWidth by photoHeight rather than to the
                // view's measured size.
                val options = UtilityHelpers.getImageLoader(context).load(photo.thumbUrl).centerCrop()
                    .override(photo.photoWidth, photo.photoHeight)
                // The carousel target, not the ImageView, receives the loaded thumbnail, so
                // displaying it and any follow-up are left to that target.
                options.into(CarouselImageTarget(customizationImageTarget, mImageView, context))
            }
        }
    }
}
