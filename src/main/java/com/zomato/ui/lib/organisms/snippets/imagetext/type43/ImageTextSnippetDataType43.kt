/*
 * Holds the parsed JSON for an image-text card of type 43: photo and image, title, three subtitles
 * and a right title, two tags, a button, colours, and layout and image-size settings. It
 * implements SpacingConfigurationHolder through a constructor property. Unlike holders that
 * declare it in the body, the spacing therefore counts in equals, hashCode and copy.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.widget.ImageView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ImageTextSnippetDataType43(
    @SerializedName("photo") @Expose val photoData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("photo_height") @Expose val photoHeight: Any? = null,
    @SerializedName("photo_width") @Expose val photoWidth: Any? = null,
    @SerializedName("spacing_config") @Expose val spacingConfig: Any? = null,
    val backgroundColor: Int? = null,
    val button: ButtonData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("decoded") @Expose var decodedData: ByteArray? = null,
    @SerializedName("image_height") @Expose var imageHeight: Int = 0,
    @SerializedName("image_width") @Expose var imageWidth: Int = 0,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("title_min_lines") @Expose var titleMinLines: Int = 0,
    @SerializedName("should_show_elevation") @Expose val shouldShowElevation: Boolean? = null,
    @SerializedName("tag1") @Expose val tag1Data: TagData? = null,
    @SerializedName("tag2") @Expose val tag2Data: TagData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("button_click_action") @Expose val buttonClickAction: ActionItemData? = null,
    @SerializedName("layout_config") @Expose var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("image_scale_type") @Expose var imageScaleType: ImageView.ScaleType? = null,
    @SerializedName("image_aspect_ratio") @Expose var imageAspectRatio: Float? = null,
    @SerializedName("image_layout_config") @Expose var imageLayoutConfigData: LayoutConfigData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    var backgroundCornerRadius: Float? = null,
    var isContainerFullWidth: Boolean = false
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
