/*
 * Event data for a photo click: a nullable photo list, an index that defaults to -1, and optional
 * extra data.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.android.zmediakit.photos.photos.model.Photo

import java.io.Serializable
import java.util.ArrayList

data class PhotoClickEventData(
    val list: ArrayList<Photo>?,
    val index: Int = -1,
    val extraData: Serializable?
) : Serializable
