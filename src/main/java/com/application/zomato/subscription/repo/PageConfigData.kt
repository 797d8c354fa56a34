/*
 * Carries the page background color parsed by Gson from the bg_color key, which is null when the
 * key is absent.
 */
package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class PageConfigData (
    @SerializedName("bg_color")
    @Expose
    val pageBgColor: ColorData? = null
): Serializable {
}
