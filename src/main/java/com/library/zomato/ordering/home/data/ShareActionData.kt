/*
 * Gson model of a share action: text, url, an image given as a URL or as ImageData, a flag that
 * skips image cropping, and tracking data. It implements ActionData, so it can be carried wherever
 * an action is expected.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData

class ShareActionData(
        @field:Expose @field:SerializedName("text")
        val text: String?,
        @field:Expose @field:SerializedName("url")
        val url: String?,
        @field:Expose @field:SerializedName("image_url")
        val imageUrl: String?,
        @field:Expose @field:SerializedName("image")
        val image: ImageData?,
        @field:Expose @field:SerializedName("no_crop")
        val shouldSkipImageCrop: Boolean?,
        @field:Expose @field:SerializedName("tracking_data")
        val trackingData: List<TrackingData>?
) : ActionData
