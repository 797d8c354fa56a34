/*
 * Gson model for a container's two optional buttons, read from "button1" and "button2". Either
 * stays null when its key is absent.
 */
package payments.zomato.wallet.autopay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class BottomContainerData : Serializable {

    @Expose
    @SerializedName("button1")
    val button1Data: ButtonData? = null

    @Expose
    @SerializedName("button2")
    val button2Data: ButtonData? = null

}
