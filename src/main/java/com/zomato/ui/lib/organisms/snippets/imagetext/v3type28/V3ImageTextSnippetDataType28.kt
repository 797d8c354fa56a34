package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A rounded card over a background image: title and two subtitles, a right container with a
 * progress circle, and a bottom strip. A tap sends clickAction.
 */
data class V3ImageTextSnippetDataType28(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("right_container") val rightContainer: V3Type28RightContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: V3Type28BottomContainer? = null
) : BaseSnippetData(), UniversalRvData
