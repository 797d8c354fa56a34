/*
 * Gson model for the bottom sheet header: a title, three subtitles and a button. Each is nullable
 * and stays null when the JSON omits its key.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TvShowDetailBottomSheetHeaderData : Serializable {

    @Expose
    @SerializedName("button")
    var button: ButtonData? = null
        get() = field
        /**
         * With private setters, only Gson's reflective field writes fill these properties; other
         * code can only read them.
         */
        private set

    @Expose
    @SerializedName("subtitle1")
    var subtitle1: TextData? = null
        get() = field
        private set

    @Expose
    @SerializedName("subtitle2")
    var subtitle2: TextData? = null
        get() = field
        private set

    @Expose
    @SerializedName("subtitle3")
    var subtitle3: TextData? = null
        get() = field
        private set

    @Expose
    @SerializedName("title")
    var title: TextData? = null
        get() = field
        private set

}
