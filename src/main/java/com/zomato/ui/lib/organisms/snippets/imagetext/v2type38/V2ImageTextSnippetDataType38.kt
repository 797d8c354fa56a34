/*
 * Describes one image-and-text snippet item that Gson builds from JSON, carrying its image, title,
 * click actions, overlay icon, selection flag and background colour. It extends
 * InteractiveBaseSnippetData and implements the listed list-item, spacing, span, icon, button,
 * menu, identity and background contracts, so each overridden property is the value those
 * contracts read. The image, selection flag, id, span config and background colour are declared
 * var, so they can be changed after parsing, while the rest stay fixed once built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.MenuViewModelContract
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class V2ImageTextSnippetDataType38(
    @Expose
    @SerializedName("image")
    override var imageData: ImageData? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("overlay_icon")
    @Expose
    val imageBottomRightIcon: IconData? = null,
    var selectedOverLayConfig: SelectedOverlayData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("is_selected")
    @Expose override var isSelected: Boolean? = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData> ? = null,
    @Expose
    @SerializedName("show_custom_view")
    val showCustomView: Boolean? = false,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

): InteractiveBaseSnippetData(),
    HasRightIcon,
    UniversalRvData,
    DecorationMarker,
    SpacingConfigurationHolder,
    SpanLayoutHolder,
    HasRightButton,
    MenuViewModelContract,
    Identifiable,
    BgColorAware
