/*
 * Wraps ReferralActivity so the presenter and load task can reach its views, and provides the
 * no-content display used on errors and when offline.
 */
package com.library.zomato.ordering.order.referral;

import android.view.View;

public final class ReferralViewImpl implements ReferralView {
    public final ReferralActivity activity;

    public ReferralViewImpl(ReferralActivity referralActivity) {
        this.activity = referralActivity;
    }

    public final void showNoContent(boolean isConnected) {
        // Passes 1 when connected and 0 otherwise, then shows only the no-content view.
        this.activity.noContentView.setNoContentViewType(isConnected ? 1 : 0);
        this.activity.noContentView.setVisibility(View.VISIBLE);
        this.activity.progressContainer.setVisibility(View.GONE);
        this.activity.sharePromoContainer.setVisibility(View.GONE);
    }
}
