/*
 * Row data whose constructor sets view type 7 on the base CustomRecyclerViewData.
 */
package payments.zomato.paymentkit.wallets.model;

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class EarnCreditsData extends CustomRecyclerViewData {
    public EarnCreditsData(String title, String subtitle) {
        super();
        this.viewType = 7;
    }
}
