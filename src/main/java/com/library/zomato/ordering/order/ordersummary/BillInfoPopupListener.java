/*
 * Opens the treats bottom sheet for a bill row. Given a key type, it goes from the adapter's
 * callback to the summary screen's presenter, reads the presenter's loaded tab, and picks the
 * popup items of the order item whose type matches. It then unwraps each container and hands the
 * list to the view. Any missing link (no view, no tab, no order, no items, no match, nothing
 * unwrapped) ends the call quietly without showing anything.
 */
package com.library.zomato.ordering.order.ordersummary;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.deprecated.billInfo.BillItemViewHolder;
import com.zomato.commons.helpers.ListUtils;

import java.util.ArrayList;
import java.util.List;

public final class BillInfoPopupListener implements BillItemViewHolder.BillInfoListener {

    public final OrderSummaryAdapter activity;

    public BillInfoPopupListener(OrderSummaryAdapter activity) {
        this.activity = activity;
    }

    @Override
    public final void showGenericPopupItems(String keyType) {
        // The cast expects the adapter's listener to be the summary activity's callback. The
        // presenter's zTab is only filled after loadTab gets a tab, so taps before that fall
        // through the check below.
        OrderSummaryPresenter presenter = ((OrderSummaryActivity.OrderSummaryActivityCallback) activity.listener).orderSummaryActivity.presenter;
        OrderSummaryView view = presenter.view.get();
        if (view == null) return;

        ZTab zTab = presenter.zTab;
        if (zTab == null || zTab.getOrder() == null || zTab.getOrder().getAllOrderItem() == null || zTab.getOrder().getAllOrderItem().size() <= 0)
            return;

        List<OrderItem.Container> genericPopupItems = null;
        List<OrderItem> orderItems = zTab.getOrder().getAllOrderItem();
        // The last item of the matching type wins
        for (int i = 0; i < orderItems.size(); i++) {
            // For example, with items typed A, B, A and keyType A, the loop ends holding the popup
            // list of the third item.
            if (orderItems.get(i).getType().equals(keyType)) {
                genericPopupItems = orderItems.get(i).getGenericPopupItems();
            }
        }
        if (ListUtils.isNullOrEmpty(genericPopupItems))
            return;

        ArrayList genericMessageInfoList = new ArrayList<>();
        for (int i = 0; i < genericPopupItems.size(); i++) {
            genericMessageInfoList.add(genericPopupItems.get(i).getItem());
        }
        if (genericMessageInfoList.isEmpty())
            return;

        view.showTreatsSheet(genericMessageInfoList);
    }
}
