/*
 * Holds the payload of image-text snippet v3 type 2: a click action, which decides whether the
 * view is clickable, and a var margin flag that code may reassign after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V3ImageTextSnippetDataType2(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("show_margin") @Expose var shouldShowMargin: Boolean? = null
) : BaseSnippetData(), UniversalRvData
