/*
 * Holds the amount-input section of the cart. The text field, the pills from "collection_items"
 * and the color model are parsed from JSON. inputTypeData and spacingConfiguration have no Gson
 * annotations, so code must set them, and every field defaults to null.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ColorDataModel
import java.io.Serializable

/**
 * Because this implements Serializable, Java serialization of an instance also writes every
 * non-null field object.
 */
data class ZWalletCartInputDataContainer(
    @SerializedName("text_field")
    @Expose
    val textFieldData: ZWalletCartInputTextData? = null,

    var inputTypeData: ZWalletCartInputTypeData? = null,

    @SerializedName("collection_items")
    @Expose
    val zWalletPillsData: List<ZWalletPillData>? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @SerializedName("color_data_model")
    @Expose
    var zWalletColorDataModel: ColorDataModel? = null
) : Serializable, UniversalRvData, SpacingConfigurationHolder
