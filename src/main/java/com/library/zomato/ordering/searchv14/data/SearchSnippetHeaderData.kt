/*
 * Base class for search header payloads. It holds the right image, right buttons, location header,
 * animation and search bar data shared by its subclasses.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.tab.SearchBarData
import java.io.Serializable

/**
 * Open with a no-arg constructor, so SearchHeaderData extends it while Gson fills these fields.
 */
open class SearchSnippetHeaderData : Serializable {
    @Expose
    @SerializedName("right_image")
    var image: ImageData? = null
        /**
         * The setter is private, so other code can only read this value. Gson still writes it when
         * parsing.
         */
        private set

    @Expose
    @SerializedName("right_buttons")
    var rightButtons: List<IconData>? = null
        private set

    @Expose
    @SerializedName("location_header_data")
    var locationHeaderData: LocationHeaderData? = null
        private set

    @Expose
    @SerializedName("header_animation")
    var animationData: AnimationData? = null
        private set

    @Expose
    @SerializedName("search_bar_data")
    var searchBarData: SearchBarData? = null
        private set
}
