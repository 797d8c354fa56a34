/*
 * Holds a tour snippet's title, subtitle, button text and tour kind, which Gson fills from JSON,
 * on top of the tracking data inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.tour

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class TourData : BaseTrackingData() {
    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName("button_text")
    @Expose
    var buttonText: TextData? = null
        /**
         * Outside code cannot assign this, but Gson still fills it because it writes the backing
         * field reflectively.
         */
        private set

    @SerializedName("id")
    @Expose
    var id: TourType? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null
}
