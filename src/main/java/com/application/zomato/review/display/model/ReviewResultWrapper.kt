/*
 * One review page section: shared display fields plus a data payload whose runtime class depends
 * on type. The JsonAdapter annotation hands parsing to ReviewResultWrapperParser, so Gson does not
 * fill these fields by reflection.
 */
package com.application.zomato.review.display.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ResPillConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

@JsonAdapter(ReviewResultWrapperParser::class)
class ReviewResultWrapper {

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("pill_config")
    @Expose
    var pillConfig: ResPillConfig? = null

    @SerializedName("separator")
    @Expose
    var separator: Int? = null

    /**
     * Holds a List, Review, AdsData, ResTabsHeaderData or SnippetResponseData, depending on type.
     * It stays null for any other type, so callers must check it before casting.
     */
    @SerializedName("data")
    @Expose
    var data: Any? = null

    companion object
}
