/*
 * Describes one entry of a composite wallet row as up to three optional texts: title, subtitle and
 * a right-side title.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and subtitleData override BgColorHolder members, but rightTitleData does not. Java
 * serialization also needs each non-null TextData to be serializable.
 */
data class ZWalletCompositeViewItemData(
    @SerializedName("title") @Expose override val titleData : TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData : TextData? = null,
    @SerializedName("right_title") @Expose val rightTitleData : TextData? = null,
): BgColorHolder, Serializable
