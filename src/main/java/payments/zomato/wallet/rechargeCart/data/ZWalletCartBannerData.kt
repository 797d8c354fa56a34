/*
 * Gson-mapped data for a banner row in the wallet recharge cart. The left image, title, subtitle,
 * right button and background color are read from the JSON keys named in the annotations. The same
 * object is also a recycler-view item and a decoration marker, so it can go straight into a list
 * without being wrapped.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * All fields may be null. rightButtonData is the only field that does not override an interface
 * member, and bgColor is a var so it can be changed after parsing.
 */
data class ZWalletCartBannerData(
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData?,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?

) : BaseSnippetData(), BgColorAware, HasRightIcon, BgColorHolder, UniversalRvData, DecorationMarker
