package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import payments.zomato.upibind.flows.manage.data.MakePaymentActionItem
import payments.zomato.upibind.flows.manage.data.RemoveBankAccountActionItem
import payments.zomato.upibind.flows.manage.data.UpiOpenReclaimFlow
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.network.ApiCallOnTap
import java.lang.reflect.Type

/**
 * Action data types of the payments kit (UPI manage flow), by action key. The keys and types are
 * the ones the UPI manage view model and fragments read. Unknown keys give null, so their action
 * data is left unparsed.
 */
object PaymentActionTypeResolver {

    fun resolveType(key: String): Type? =
        when (key) {
            "open_decline_pop_up", "open_active_mandates", "change_mpin", "check_balance",
            "deregister_upi_account" -> object : TypeToken<ApiCallActionData>() {}.type
            "upi_api_call_on_tap", "open_request_pay", "open_manage_screen", "open_upi_complaints",
            "open_transaction_details", "update_collect_request_status", "upi_cancel_active_mandate",
            "upi_approve_mandate_request", "upi_cancel_mandate_request" -> object : TypeToken<ApiCallOnTap>() {}.type
            "make_payment_action", "pay_pending_request" -> object : TypeToken<MakePaymentActionItem>() {}.type
            "open_qr_generic_bottom_sheet" -> object : TypeToken<UpiGenericBottomSheetData>() {}.type
            "upi_reclaim_flow" -> object : TypeToken<UpiOpenReclaimFlow>() {}.type
            "remove_bank_account" -> object : TypeToken<RemoveBankAccountActionItem>() {}.type
            else -> null
        }
}
