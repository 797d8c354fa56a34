/*
 * Icon entry pairing an IconType with the ActionItemData to run on click; its fields are var, so
 * they can be changed after decoding.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class IconData(
    @SerializedName("icon_type")
    @Expose
    var iconType: IconType? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
) : Serializable
