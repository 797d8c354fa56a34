/*
 * Gson-filled response for an interstitial: a title, a modal type, a config, recommendations and
 * bottom buttons, all null until the JSON supplies them.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class InterstitialItemResponse : Serializable {
    /**
     * The setters are private, but Gson assigns fields by reflection, so these values can be
     * written only through parsing.
     */
    @SerializedName("bottom_buttons")
    @Expose
    var bottomButtonDataList: List<BottomButtonData>? = null
        private set

    @SerializedName("config")
    @Expose
    var config: InterstitialItemResponseConfig? = null
        private set

    @SerializedName("modal_type")
    @Expose
    var modalType: String? = null
        private set

    @SerializedName("recommendations")
    @Expose
    var recommendations: ArrayList<RecommendationData>? = null
        private set

    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set
}
