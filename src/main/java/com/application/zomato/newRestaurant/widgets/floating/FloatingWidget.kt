package com.application.zomato.newRestaurant.widgets.floating

import java.io.Serializable

/**
 * The restaurant page's floating action bar: which of its items are offered. ZFloatingBar adds one
 * item per enabled flag, in the order bookmark, review, add photo, directions, call, share.
 */
class FloatingWidget(
    var bookmarkEnabled: Boolean = false,
    var reviewEnabled: Boolean = false,
    var addPhotoEnabled: Boolean = false,
    var directionsEnabled: Boolean = false,
    var callEnabled: Boolean = false,
    var shareEnabled: Boolean = false
) : Serializable
