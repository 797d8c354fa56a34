/*
 * Holds the server-sent content of one bank account card, which Gson fills from snake_case keys.
 * Every field is nullable and defaults to null, so a missing key leaves that part of the card
 * unset. The single click action is exposed through the interactive snippet base type.
 */
package payments.zomato.upibind.upiui.bankaccountview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Two property names differ from their JSON keys: right_icon fills topRightIcon, and
 * loader_animation fills topRightLoaderAnimation.
 */
class UpiBankAccountViewData(
    @SerializedName("top_left_title") @Expose val topLeftTitle: TextData? = null,
    @SerializedName("bottom_title") @Expose val bottomTitle: TextData? = null,
    @SerializedName("bottom_subtitle") @Expose val bottomSubtitle: TextData? = null,
    @SerializedName("footer_title") @Expose val footerTitle: TextData? = null,
    @SerializedName("footer_bg_color") @Expose val footerBgColor: ColorData? = null,
    @SerializedName("top_left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("right_icon") @Expose val topRightIcon: IconData? = null,
    @SerializedName("loader_animation") @Expose val topRightLoaderAnimation: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
) : InteractiveBaseSnippetData(), UniversalRvData {
    /**
     * This is always null, so the card has no secondary click actions and only clickAction
     * applies.
     */
    override val secondaryClickActions: List<ActionItemData>?
        get() = null
}
