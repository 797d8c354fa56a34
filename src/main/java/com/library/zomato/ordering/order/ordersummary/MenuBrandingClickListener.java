/*
 * Sends a tap on a menu branding button to the ordering host's generic action handler, using the
 * summary activity reached through the adapter's listener as the context. The tap does nothing
 * when the data, its button, its click action or the host is absent, or when ActivityUtils reports
 * the activity as invalid.
 */
package com.library.zomato.ordering.order.ordersummary;

import com.library.zomato.ordering.deprecated.menuBranding.MenuBrandingData;
import com.library.zomato.ordering.deprecated.menuBranding.MenuBrandingViewHolder;
import com.library.zomato.ordering.utils.OrderingUtils;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.zdatakit.utils.ActivityUtils;

public final class MenuBrandingClickListener implements MenuBrandingViewHolder.OnMenuBrandingClickListener {
    public final OrderSummaryAdapter activity;

    public MenuBrandingClickListener(OrderSummaryAdapter activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickMenuBrandingButton(MenuBrandingData menuBrandingData) {
        if (menuBrandingData == null || menuBrandingData.getButtonData() == null)
            return;
        if (menuBrandingData.getButtonData().getClickAction() != null) {
            OrderSummaryAdapter.OrderSummaryCallback listener = activity.listener;
            ActionItemData clickAction = menuBrandingData.getButtonData().getClickAction();
            OrderSummaryActivity.OrderSummaryActivityCallback callback
                = (OrderSummaryActivity.OrderSummaryActivityCallback) listener;
            // The host is looked up twice, once for this check and once for the call, and both
            // must return it for the action to run.
            if (OrderingUtils.INSTANCE.getOrderingHost() != null && clickAction != null
                    && !ActivityUtils.isActivityInvalid(callback.orderSummaryActivity)) {
                OrderingUtils.INSTANCE.getOrderingHost().handleItemAction(callback.orderSummaryActivity, clickAction, null);
            }
        }
    }
}
