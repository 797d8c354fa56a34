/*
 * Is the payload of the nutritional info group template and, as UniversalRvData, can also serve as
 * a recycler view item. It carries a title, top and bottom containers, a button and an optional
 * suffix icon, plus the server's is_expanded flag. currentlyExpanded has no JSON annotation and,
 * like isExpanded, is mutable.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class NutritionalInfoViewData(
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean?,
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("top_container")
    val topContainer: TemplateTopContainer?,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: TemplateBottomContainer?,
    @Expose
    @SerializedName("nutrition_snippet_position")
    val nutritionSnippetPosition : String? = "top",
    var currentlyExpanded: Boolean = false,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData?,
    @Expose
    @SerializedName("suffix_icon_data")
    val suffixIconData: SuffixIconData? = null
) : UniversalRvData
