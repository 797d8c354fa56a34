package com.library.zomato.ordering.newpromos.view;

import com.library.zomato.ordering.utils.AlertPopupUtils;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

/**
 * Popup actions of the promo wall go to its view model, with the promo and code left null (as
 * PromoActionResolver does for the promo fragment).
 */
public final class AlertActionListener implements AlertPopupUtils.ActionResolver {

    private final PromoActivity activity;

    public AlertActionListener(PromoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void resolveAction(ActionItemData actionItemData) {
        activity.promoViewModel.resolveAction(null, actionItemData, null);
    }
}
