/*
 * Holds one wallet transaction row for a recycler list, read by Gson from JSON keys like
 * "left_image", "right_title" and "secondary_click_actions". A category's items list carries these
 * rows. It extends an interactive snippet base and overrides both tracking hooks to return true.
 */
package payments.zomato.wallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The "right_title" value is stored as description rather than under a title name.
 * spacingConfiguration has no Gson annotations and is the only var, so it can be assigned after
 * parsing.
 */
data class ZWalletTransactionItemData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("right_title")
    val description: TextData? = null,
    @Expose
    @SerializedName("action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
) :
    InteractiveBaseSnippetData(),
    UniversalRvData,
    Identifiable,
    BgColorHolder,
    HasRightIcon,
    SpacingConfigurationHolder {
    /**
     * Returns the same constant for every instance; no field of the row can change it.
     */
    override fun disableClickTracking(): Boolean = true

    /**
     * Like the click hook, this returns true whatever data the row holds.
     */
    override fun disableImpressionTracking(): Boolean = true
}
