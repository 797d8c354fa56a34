/*
 * Gson-parsed media snippet model whose fields are all nullable and default to null, so missing
 * JSON keys leave them null. It marks itself for list decoration and universal lists. Its type
 * field satisfies MediaTypeProvider, and it picks an indicator kind from whether the media is a
 * network video.
 */
package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.overflowindicator.CustomIndicatorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer

data class MediaSnippetType1Data(
    @Expose @SerializedName("media_content") val mediaContent: Media? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_right_container") val topRightContainer: V2ImageTextTopContainer? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("type") override val type: String? = null
    ) : BaseSnippetData(),
        DecorationMarker,
        UniversalRvData,
        CustomIndicatorProvider,
        MediaTypeProvider{

    /**
     * Returns 1 only when the media data is a NetworkVideoData. A null mediaContent, a null
     * mediaData or any other media type gives 0.
     */
    override fun getCustomIndicatorType(): Int {
        val mediaData = mediaContent?.mediaData
        return if(mediaData is NetworkVideoData) 1 else 0
    }
}
