/*
 * Describes an image-with-title snippet read from JSON through Gson. Each annotated field maps to
 * the key named in its SerializedName. spanLayoutConfig and bgColor carry no Gson annotations, so
 * they are left for code to set. Its interfaces let it take part in recycler lists, covering tags,
 * spans, decoration, background color and bottom spacing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.TagAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.helper.BottomSpacing

data class ImageTextSnippetDataType1(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean = false,
    @Expose @SerializedName("tag") override var tagData: TagData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, HasRightButton, DecorationMarker, BgColorAware, SpanLayoutHolder, Identifiable, TagAware, BottomSpacing {

    /**
     * Not read from JSON. It starts at zero until a caller sets it.
     */
    override var bottomSpacing: Int = 0

    /**
     * Starts false, which marks bottomSpacing as not yet set.
     */
    override var isBottomPaddingInit: Boolean = false
}
