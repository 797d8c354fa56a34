/*
 * Display model of the V2 image-text type 22 card. It reads the same JSON keys as
 * V2ImageTextSnippetDataType22 plus margin_layout_config. fromNetworkData builds it from a network
 * instance field by field. It takes the margin config from a separate argument, because the
 * network model has no such field. It then copies the base tracking data from the network instance
 * onto the new object. Any code that binds the card uses this type, so it keeps display settings
 * such as margins apart from the network model.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Each field matches the network model's field with the same JSON key. A field added to
 * V2ImageTextSnippetDataType22 must also be added here and passed in fromNetworkData, or the
 * conversion drops it.
 */
data class ZV2ImageTextSnippetDataType22(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("margin_layout_config") @Expose val marginLayoutConfig: LayoutConfigData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("subtitle_icon") @Expose val subtitleIcon: IconData? = null,
    @SerializedName("subtitle2_icon") @Expose val subtitle2Icon: IconData? = null,
    @SerializedName("subtitle3_icon") @Expose val subtitle3Icon: IconData? = null,
    @SerializedName("subtitle5_icon") @Expose val subtitle5Icon: IconData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null
) : BaseSnippetData(), UniversalRvData {
    /**
     * marginLayoutConfig is the only field not taken from type22Data, and it stays null when the
     * caller gives no containerLayoutData. For example, a network item with only title and image
     * yields a card with those two fields, the caller's margin config and every other field null.
     * extractAndSaveBaseTrackingData runs after construction because the tracking state lives in
     * BaseSnippetData, not in the constructor.
     */
    companion object {
        /**
         * Copies the network model. [containerLayoutData] becomes the margin config of the card;
         * tracking data is taken over after construction.
         */
        fun fromNetworkData(
            type22Data: V2ImageTextSnippetDataType22,
            containerLayoutData: LayoutConfigData? = null
        ): ZV2ImageTextSnippetDataType22 =
            ZV2ImageTextSnippetDataType22(
                clickAction = type22Data.clickAction,
                rightToggleButton = type22Data.rightToggleButton,
                gradientColorData = type22Data.gradientColorData,
                marginLayoutConfig = containerLayoutData,
                titleData = type22Data.titleData,
                subtitleData = type22Data.subtitleData,
                subtitle2Data = type22Data.subtitle2Data,
                subtitle3Data = type22Data.subtitle3Data,
                subtitle4Data = type22Data.subtitle4Data,
                subtitle5Data = type22Data.subtitle5Data,
                subtitleIcon = type22Data.subtitleIcon,
                subtitle2Icon = type22Data.subtitle2Icon,
                subtitle3Icon = type22Data.subtitle3Icon,
                subtitle5Icon = type22Data.subtitle5Icon,
                imageData = type22Data.imageData,
                tagData = type22Data.tagData,
                tags = type22Data.tags
            ).also { it.extractAndSaveBaseTrackingData(type22Data) }
    }
}
