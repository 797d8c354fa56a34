/*
 * Holds the server-sent settings for a search bar: placeholder text as a single string and as a
 * list, tap action, leading and trailing icons, layout type, back-button flag, entered text,
 * background colour and accessibility info. Gson reads each field from its snake_case JSON key,
 * and every field is nullable with a default, null except the back-button flag's false.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribed

data class SearchBarData(
    @SerializedName("placeholder") @Expose val placeHolder: String? = null,
    @SerializedName("placeholders") @Expose val placeHolderItems: List<TextData?>? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("trailing_icon") @Expose val trailingIconData: IconData? = null,
    @SerializedName("leading_icon") @Expose val leadingIcon: IconData? = null,
    @SerializedName("layout_config") @Expose val layoutConfig: SearchBarLayoutConfig? = null,
    @SerializedName("should_show_back_button") @Expose val shouldShowBackButton: Boolean? = false,
    @SerializedName("text") @Expose val searchText: TextData? = null,
    @SerializedName("accessibility_info") @Expose override val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? =null
) : BaseTrackingData(), ContentDescribed {

}
