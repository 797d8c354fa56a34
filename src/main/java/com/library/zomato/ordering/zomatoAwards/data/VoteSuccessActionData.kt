/*
 * What to show after a successful vote: an image and toast data, both nullable, so the caller must
 * check each before use.
 */
package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class VoteSuccessActionData(
    @Expose
    @SerializedName("image")
    val image: ImageData?=null,
    @Expose
    @SerializedName("show_toast")
    val toastData: ToastType2ActionData?= null

) : Serializable
