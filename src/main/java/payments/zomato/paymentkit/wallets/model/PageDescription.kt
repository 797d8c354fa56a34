/*
 * List item that carries a description text and is marked with recycler view type 1.
 */
package payments.zomato.paymentkit.wallets.model

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData

class PageDescription(val description: String) : CustomRecyclerViewData() {
    init {
        viewType = 1
    }
}
