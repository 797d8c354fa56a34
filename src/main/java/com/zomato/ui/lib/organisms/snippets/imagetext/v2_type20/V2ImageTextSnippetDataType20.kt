/*
 * Gson-mapped data for one type-20 image-text snippet in a RecyclerView list, bound by
 * V2ImageTextSnippetType20View.setData. The view reads id to build a transition name. It also
 * reads the title, subtitle1, the image, the "bottom_container" copy row and the
 * "overlay_container". The view never reads clickAction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class V2ImageTextSnippetDataType20(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bottom_container") val copyContainer: ScratchCardCopyContainer? = null,
    @Expose @SerializedName("overlay_container") var overlayContainer: OverlayContainerData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(), UniversalRvData, DecorationMarker, SpanLayoutHolder, HasRightIcon,
    BgColorHolder, TitleDataProvider, SubtitleDataProvider
