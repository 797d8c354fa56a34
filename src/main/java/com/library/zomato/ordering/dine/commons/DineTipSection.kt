/*
 * Gson-mapped tip section of a dine page, holding a title, a subtitle, a tip config, tip pills, a
 * clear button and a section-level click action. It fills DinePageSection and Identifiable through
 * its type and id fields, so it can sit among other page sections.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DineTipSection(
        @SerializedName("type")
        @Expose
        override val type: String? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("tip_config")
        @Expose
        val tipConfig: DineTipConfig? = null,
        @SerializedName("click_action")
        @Expose
        val commonTipItemTapClickAction: ActionItemData? = null,
        @SerializedName("items")
        @Expose
        val items: List<DineTipPillData>? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("button")
        @Expose
        val clearButtonData: ButtonData? = null,
        @SerializedName("identifier")
        @Expose
        override var id: String? = null
) : DinePageSection, Serializable, Identifiable
