/*
 * Gson model for one user-details input row: an identifier, its text field and an optional click
 * action.
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * The id accepts either the "id" or the "identifier" JSON key; absent keys leave fields null.
 */
data class ZWalletUserDetailsInputData(
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    override val id: String? = null,
    @SerializedName("textfield_object")
    @Expose
    val textFieldObject: InputTextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Identifiable, Serializable
