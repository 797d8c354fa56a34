package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

/** Page identifiers for the UPI management screen. */
enum class ManagePageType {
    HOME,
    PAY_INFO,
    MANAGE,
    MANAGE_ACCOUNT,
    AUTOPAY,
    AUTOPAY_HISTORY,
    AUTOPAY_DETAIL,
    BLOCKED_UPI,
    COMPLAINT_LIST,
}
