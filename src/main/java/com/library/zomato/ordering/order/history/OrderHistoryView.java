/*
 * Operations a presenter can call on the order history screen, covering loading indicators, the
 * empty state, tab switches and saved state.
 */
package com.library.zomato.ordering.order.history;

import android.os.Bundle;

public interface OrderHistoryView {

    void showProgress(boolean visible);

    void showEmptyState(boolean show);

    void onRetry();

    void restoreState(Bundle savedInstanceState);

    void setLoading(boolean val);

    void onTabSelected(int index);

    void onRefresh();

}
