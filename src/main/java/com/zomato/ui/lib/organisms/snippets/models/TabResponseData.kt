/*
 * One tab parsed from JSON: whether it is selected, its title, a right button and the snippet
 * responses it contains; it extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

class TabResponseData : BaseTrackingData(), TitleDataProvider {

    /**
     * Gson runs the no-arg constructor, so false remains when "is_selected" is absent; an explicit
     * JSON null sets it to null.
     */
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = false

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null

    @SerializedName("snippets")
    @Expose
    val snippets: List<SnippetResponseData>? = null
}
