/*
 * Gson model pairing a title with a click action. Both are nullable, so either key may be missing;
 * EverydayCookData holds it as bottomContainer.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class BottomContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable
