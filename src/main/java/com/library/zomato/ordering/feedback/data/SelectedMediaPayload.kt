/*
 * Pairs a mutable photo list with untyped extra data; Java serialization fails unless extraData is
 * itself serializable.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.android.zmediakit.photos.photos.model.Photo

import java.io.Serializable
import java.util.ArrayList

data class SelectedMediaPayload(
        var selectedList: ArrayList<Photo>,
        val extraData: Any?
) : Serializable
