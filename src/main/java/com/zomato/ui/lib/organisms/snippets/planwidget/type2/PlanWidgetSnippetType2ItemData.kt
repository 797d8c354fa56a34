/*
 * Holds one selectable plan option that Gson reads from JSON; it is passed to the list renderer as
 * a UniversalRvData row and is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The JSON key subtitle fills subtitle1, subtitle1 fills subtitle2, and type fills id, the value
 * the selection logic compares with the selected id.
 */
data class PlanWidgetSnippetType2ItemData(
    @SerializedName("header")
    @Expose
    val header: TextData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("type")
    @Expose
    val id: String? = null,
    @SerializedName("notice")
    @Expose
    val notice: TextData? = null,
) : UniversalRvData, Serializable
