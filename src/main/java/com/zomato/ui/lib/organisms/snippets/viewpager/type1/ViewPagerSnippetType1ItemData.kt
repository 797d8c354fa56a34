package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One page of the type 1 pager: title (with an optional small title image), subtitle, background
 * and header images and the page's click action. alwaysShowBottomSpace is set by the view.
 */
data class ViewPagerSnippetType1ItemData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("title_image") @Expose val titleImage: ImageData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("header_image") @Expose val headerImage: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable {
    var alwaysShowBottomSpace: Boolean = false
}
