package com.library.zomato.ordering.order.referral;

public final class ReferralViewImpl implements ReferralView {
    public final ReferralActivity activity;

    public ReferralViewImpl(ReferralActivity referralActivity) {
        this.activity = referralActivity;
    }

    /**
     * Hides progress and share so the no-content view is the only one shown. isConnected chooses
     * its type.
     */
    public final void showNoContent(boolean isConnected) {
        this.activity.noContentView.setNoContentViewType(isConnected ? 1 : 0);
        this.activity.noContentView.setVisibility(0);
        this.activity.progressContainer.setVisibility(8);
        this.activity.sharePromoContainer.setVisibility(8);
    }
}
