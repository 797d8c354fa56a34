/*
 * Describes a selectable pill for a recycler list. It carries an id, a numeric value, title and
 * subtitle texts, a selection flag and colours from JSON, plus height, layout, corner, elevation
 * and border width for drawing. It implements the identity, background-colour and universal
 * list-item interfaces so shared list code can handle it.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The id, selection flag, colours, height and layout are var, so they can be changed after
 * parsing. Built in code, value defaults to 0f and isSelected to false.
 */
data class ZWalletPillData(
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("value") @Expose val value: Float? = 0f,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = false,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    var pillHeight: Int? = null,
    var layoutConfigData: LayoutConfigData? = null,
    val cornerRadius: Float? = null,
    val elevation: Float? = null,
    val borderWidth: Float? = null,
) : Identifiable, BgColorHolder, BgColorAware, UniversalRvData
