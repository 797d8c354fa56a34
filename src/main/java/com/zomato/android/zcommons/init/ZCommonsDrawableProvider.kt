/*
 * Declares only parameterless getters, each returning an Int resource id that the implementing
 * class chooses. The interface holds no state and needs no order of calls, so a screen may ask for
 * any drawable at any time.
 */
package com.zomato.android.zcommons.init

/**
 * Drawable resource ids of the app's empty and error state illustrations.
 */
interface ZCommonsDrawableProvider {
    fun getNoAddedPlacesDrawable(): Int
    fun getEmptyCartDrawable(): Int
    fun getNoBookingDrawable(): Int
    fun getNoFollowerFollowingDrawable(): Int
    fun getNoMenuDrawable(): Int
    fun getNoOrderHistoryDrawable(): Int
    fun getNoReviewDrawable(): Int
    fun getNoPhotoDrawable(): Int
    fun getNoLocationDrawable(): Int
    fun getNoInternetErrorStateDrawable(): Int
    fun getNoInternetErrorStateIconDrawable(): Int
    fun getNoNotificationDrawable(): Int
    fun getSomethingWentWrongDrawable(): Int
    fun getNoFavoriteOrderDrawable(): Int
}
