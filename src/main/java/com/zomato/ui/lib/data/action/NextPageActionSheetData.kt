/*
 * Action sheet payload holding a title, a subtitle and a list of ActionSheetButtonData items,
 * parsed by Gson and extending BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class NextPageActionSheetData : BaseTrackingData(), ActionData {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        /**
         * Outside code cannot reassign the title, but Gson writes the backing field directly, so
         * parsing still fills it.
         */
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null
        private set

    @SerializedName("items")
    @Expose
    var items: List<ActionSheetButtonData>? = null

    var extraData: Any? = null
}
