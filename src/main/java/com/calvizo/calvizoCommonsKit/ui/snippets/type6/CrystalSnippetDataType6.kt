package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * Crystal type-6 row: title and subtitle with optional left image/icon, right icons, a right tag,
 * a top-right button and a message container below.
 */
data class CrystalSnippetDataType6(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("left_icon") @Expose val leftIconData: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("right_tag") @Expose val rightTag: TagData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("top_right_button") @Expose val topRightButton: ButtonData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("right_composite_icon") @Expose val rightCompositeIconData: IconDataWithHighlight? = null,
    @SerializedName("top_left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("left_footer_image") @Expose val leftFooterImage: ImageData? = null,
    @SerializedName("bottom_message_container") @Expose var bottomMessageContainer: BottomMessageContainer? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null
) : BaseTrackingData(), UniversalRvData, RadiusHolder, HighlightHolder
