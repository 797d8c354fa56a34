/*
 * Gson model for one wallet entry in the all-wallets list. It fills the id and subtitleData that
 * Identifiable and SubtitleDataProvider require, and click_action holds the action attached to the
 * entry.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class GetAllWalletsItem(

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null

): Identifiable, Serializable, SubtitleDataProvider
