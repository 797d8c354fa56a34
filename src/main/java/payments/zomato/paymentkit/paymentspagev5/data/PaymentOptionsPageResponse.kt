/*
 * Gson model for the page that get_payment_methods_v5 returns: a navigation header, a sticky
 * header, the snippet items read from results, and the action for a back press. The page is also a
 * BaseTrackingData.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData

data class PaymentOptionsPageResponse(

    @Expose
    @SerializedName("navigation_header")
    val navigationHeaderData: PaymentsNavigationHeaderData? = null,

    @Expose
    @SerializedName("results")
    val items: List<PaymentsSnippetResponseData>? = null,

    @Expose
    @SerializedName("back_click_action")
    val clickActionOnBackpress: ActionItemData? = null,

    @Expose
    @SerializedName("sticky_header")
    val stickyHeader: StickyHeader? = null

) : BaseTrackingData()
