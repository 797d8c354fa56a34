package com.zomato.android.zcommons.nocontentview

import androidx.annotation.DrawableRes
import com.library.zomato.ordering.utils.AppCommunicator

/**
 * Icons are read once from the drawable provider, when this object is first accessed. Later
 * provider changes are not picked up unless a field is reassigned.
 */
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

    init {
        noInternetIcon = AppCommunicator.getDrawableProvider().noInternetIcon
        emptyIcon = AppCommunicator.getDrawableProvider().emptyIcon
        errorIcon = AppCommunicator.getDrawableProvider().errorIcon
        nothingHereIcon = AppCommunicator.getDrawableProvider().nothingHereIcon
        locationIcon = AppCommunicator.getDrawableProvider().locationIcon
        orderMenuIcon = AppCommunicator.getDrawableProvider().orderMenuIcon
        reviewIcon = AppCommunicator.getDrawableProvider().reviewIcon
        photoIcon = AppCommunicator.getDrawableProvider().photoIcon
        noUserPhotoIcon = AppCommunicator.getDrawableProvider().noUserPhotoIcon
        loadingIcon = AppCommunicator.getDrawableProvider().loadingIcon
        warningIcon = AppCommunicator.getDrawableProvider().warningIcon
        searchIcon = AppCommunicator.getDrawableProvider().searchIcon
        cartIcon = AppCommunicator.getDrawableProvider().cartIcon
        offlineIcon = AppCommunicator.getDrawableProvider().offlineIcon
    }
}
