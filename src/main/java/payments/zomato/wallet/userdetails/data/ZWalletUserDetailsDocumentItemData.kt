/*
 * Models one selectable document choice read from JSON: its id, selection flag, button and text
 * field, plus a pill that carries no JSON key.
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData
import java.io.Serializable

/**
 * The id is read from either "id" or "identifier". isSelected is nullable with a false default.
 * The id and pill can be reassigned later.
 */
data class ZWalletUserDetailsDocumentItemData(
    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean? = false,

    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override var id: String? = null,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,

    var pillData: ZWalletPillData? = null,

    @Expose
    @SerializedName("text_field")
    val textField: InputTextData? = null
): Identifiable, Serializable
