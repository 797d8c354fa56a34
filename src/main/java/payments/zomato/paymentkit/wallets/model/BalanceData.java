/*
 * Row data with view type 3, carrying a balance string exactly as it is given.
 */
package payments.zomato.paymentkit.wallets.model;

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class BalanceData extends CustomRecyclerViewData {
    public String balance;
    public BalanceData(String balance) {
        super();
        this.balance = balance;
        this.viewType = 3;
    }
}
