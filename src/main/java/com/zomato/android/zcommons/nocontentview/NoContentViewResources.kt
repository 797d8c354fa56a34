/*
 * Holds the drawable ids NoContentView draws for its fixed state types. Each id is filled once, on
 * first access to the object, by asking the app communicator, cast to ZCommonsDrawableProvider,
 * for a drawable. The fields are public vars exposed to Java as fields, so they can be reassigned
 * later. NoContentView reads them at render time, so a new value applies from the next
 * updateViewForType.
 */
package com.zomato.android.zcommons.nocontentview

import androidx.annotation.DrawableRes
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.init.ZCommonsDrawableProvider

object NoContentViewResources {
    @DrawableRes
    @JvmField
    var noInternetIcon: Int
    @DrawableRes
    @JvmField
    var emptyIcon: Int
    @DrawableRes
    @JvmField
    var errorIcon: Int
    @DrawableRes
    @JvmField
    var nothingHereIcon: Int
    @DrawableRes
    @JvmField
    var locationIcon: Int
    @DrawableRes
    @JvmField
    var orderMenuIcon: Int
    @DrawableRes
    @JvmField
    var reviewIcon: Int
    @DrawableRes
    @JvmField
    var photoIcon: Int
    @DrawableRes
    @JvmField
    var noUserPhotoIcon: Int
    @DrawableRes
    @JvmField
    var loadingIcon: Int
    @DrawableRes
    @JvmField
    var warningIcon: Int
    @DrawableRes
    @JvmField
    var searchIcon: Int
    @DrawableRes
    @JvmField
    var cartIcon: Int
    @DrawableRes
    @JvmField
    var offlineIcon: Int

    /**
     * The app's communicator also provides the empty/error state drawables. Which provider
     * drawable each icon takes is read from where the icon is shown (state type, screen).
     */
    private val drawableProvider: ZCommonsDrawableProvider
        get() = AppCommunicator.communicator as ZCommonsDrawableProvider

    /**
     * Runs on first access to the object. AppCommunicator.communicator must already implement
     * ZCommonsDrawableProvider by then, or the cast throws and the object cannot be initialised.
     */
    init {
        noInternetIcon = drawableProvider.getNoInternetErrorStateDrawable()
        emptyIcon = drawableProvider.getNoAddedPlacesDrawable()
        errorIcon = drawableProvider.getSomethingWentWrongDrawable()
        nothingHereIcon = drawableProvider.getNoFollowerFollowingDrawable()
        locationIcon = drawableProvider.getNoLocationDrawable()
        orderMenuIcon = drawableProvider.getNoMenuDrawable()
        reviewIcon = drawableProvider.getNoBookingDrawable()
        photoIcon = drawableProvider.getNoReviewDrawable()
        noUserPhotoIcon = drawableProvider.getNoPhotoDrawable()
        loadingIcon = drawableProvider.getNoNotificationDrawable()
        warningIcon = drawableProvider.getNoOrderHistoryDrawable()
        searchIcon = drawableProvider.getNoFavoriteOrderDrawable()
        cartIcon = drawableProvider.getEmptyCartDrawable()
        offlineIcon = drawableProvider.getNoInternetErrorStateIconDrawable()
    }
}
