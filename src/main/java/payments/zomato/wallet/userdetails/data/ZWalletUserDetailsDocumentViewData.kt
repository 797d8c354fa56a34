/*
 * Groups document choices under one title for a list row: the items and a colour model are read
 * from JSON, while an input type and the spacing carry no JSON key.
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ColorDataModel
import java.io.Serializable

/**
 * Every field is a var that defaults to null, so this object can be built empty and filled in
 * later. items may be null or empty. Each item keeps its own isSelected flag, and nothing here
 * limits how many items can be selected.
 */
data class ZWalletUserDetailsDocumentViewData(

    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,

    @Expose
    @SerializedName("items")
    var items: List<ZWalletUserDetailsDocumentItemData>? = null,

    var zInputTypeData: ZInputTypeZWalletUserDetailsData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @Expose
    @SerializedName("color_data_model")
    var zWalletColorDataModel: ColorDataModel? = null
): HasRightButton, Serializable, UniversalRvData, SpacingConfigurationHolder
