package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The auto pay cancellation sheet a wallet carries: title, subtitle and the cancel button text,
 * and the title of the wallet menu item that opens it. A missing key leaves that part null.
 */
class AutoPayBottomSheetData(
    @SerializedName("title") @Expose val titleData: String? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: String? = null,
    @SerializedName("button") @Expose val buttonData: String? = null,
    @SerializedName("action_sheet_title") @Expose val actionSheetTitleData: String? = null
) : Serializable
