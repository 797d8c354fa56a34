/*
 * Holds the content and styling of an image-and-text snippet, filled from JSON by Gson using the
 * keys in each @SerializedName. It carries three image slots, three text fields, a button, a
 * bottom separator and background styling. Every field defaults to null, and the view in this
 * package decides what to show or hide by checking for null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.OfferUnlockPopupHandler
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

// region Main Data Class
class V2ImageTextSnippetDataType62 : BaseSnippetData(), HasRightIcon, HasRightButton, OfferUnlockPopupHandler,
    DecorationMarker, UniversalRvData, Selectable, BgColorAware, SpacingConfigurationHolder {

    /**
     * When set, the view shows the right image and allows the top separator to appear.
     */
    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null

    /**
     * Together with subtitle2, this decides whether the view shows the bottom separator.
     */
    @Expose
    @SerializedName("bottom_image")
    val bottomImageData: ImageData? = null

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null

    /**
     * A non-null button counts toward showing the top separator, like the title and subtitle1.
     */
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null

    /**
     * When present, the view draws this gradient and ignores bg_color and border_color.
     */
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData? = null

    /**
     * The view converts this with toPixels; null falls back to a spacing dimension.
     */
    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null

    override var spacingConfiguration: SpacingConfiguration? = null
}
// endregion
