package payments.zomato.paymentkit.wallets.model

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * One credits-history row (view type 4). addedOn is the time in seconds, as the transaction gives
 * it; amountColor is the parsed colour, or -2147483647 when the transaction has none.
 */
class TransactionData(
    val addedOn: String,
    val displayText: String,
    val displayAmount: String,
    val transactionType: String,
    val amountColor: Int,
    val showSeparator: Boolean
) : CustomRecyclerViewData() {
    init {
        viewType = 4
    }
}
