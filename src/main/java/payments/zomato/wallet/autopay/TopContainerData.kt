/*
 * Gson model for the top block, with a title from "title" and a subtitle from "subtitle1". They
 * are exposed through the right-button and subtitle interfaces, and both are null when their keys
 * are absent.
 */
package payments.zomato.wallet.autopay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TopContainerData : Serializable, HasRightButton, HasSubtitleData {

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null

}
