/*
 * Holds one tappable item with a title, an image and a background gradient or color, parsed by
 * Gson from the serialized names on its constructor fields. V2RestaurantCardType7View shows the
 * first such item of a card's bottom_items, tints its background from gradientColorData and passes
 * clickAction to its Interaction on a tap.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageAndTitleProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.GradientDataProvider

class ImageTitleWithGradientData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
) : HasRightButton,
    HasRightIcon,
    GradientDataProvider,
    UniversalRvData,
    ZImageAndTitleProvider,
    ClickActionProvider,
    BgColorAware {
    override var zImageData: ZImageData? = null
    override var zTitleData: ZTextData? = null
}
