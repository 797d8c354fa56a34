/*
 * Screen operations implemented by OrderSummaryActivity and driven from outside it: loading and
 * empty states, the error toast, the three items sheets, menu and ordering launches, restaurant
 * calls, rendering of a loaded tab, and the bottom action button.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.os.Bundle;

import com.library.zomato.ordering.data.ZTab;
import com.zomato.crystal.data.MaskedNumberApiResponse;

import java.util.ArrayList;

public interface OrderSummaryView {
    void showEmptyState();

    void setLoadingState(boolean b);

    void openMenuPage(Bundle bundle);

    void launchOrderSdk(String slug, int resId, Bundle bundle);

    void showErrorToast();

    void showTaxesSheet(ArrayList items);

    void callRestaurant(MaskedNumberApiResponse response);

    void showTreatsSheet(ArrayList instructions);

    void showTitledItemsSheet(String title, ArrayList treatItems);

    /**
     * Builds the full summary list from one loaded tab.
     */
    void renderOrder(ZTab zTab);

    void setActionButton(String primaryText, String subText, boolean isEnabled);
}
