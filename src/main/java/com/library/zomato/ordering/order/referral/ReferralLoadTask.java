/*
 * Drives ReferralActivity's views through the presenter's view wrapper. Before the request it
 * shows the progress state; afterwards it either fills the share panel and stores the code and
 * message on the presenter, or shows the no-content view. Each callback first checks that the
 * presenter is active and still has a listener, and does nothing otherwise.
 */
package com.library.zomato.ordering.order.referral;

import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeader;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.utils.ViewUtils;

public final class ReferralLoadTask extends ReferralFetchTask {
    public final ReferralPresenter presenter;

    /**
     * Shows only the progress container, hiding both the no-content view and the share panel.
     */
    @Override
    public final void showLoading() {
        if (this.presenter.active && this.presenter.listener != null) {
            ReferralViewImpl referralViewImpl = (ReferralViewImpl) this.presenter.listener;
            referralViewImpl.activity.noContentView.setVisibility(View.GONE);
            referralViewImpl.activity.progressContainer.setVisibility(View.VISIBLE);
            referralViewImpl.activity.sharePromoContainer.setVisibility(View.GONE);
        }
    }

    public ReferralLoadTask(ReferralPresenter referralPresenter, String shareType, int cityId) {
        super(shareType, cityId);
        this.presenter = referralPresenter;
    }

    @Override
    public final void onError() {
        if (this.presenter.active && this.presenter.listener != null) {
            ReferralViewImpl referralViewImpl = (ReferralViewImpl) this.presenter.listener;
            // The no-content view is given the current connectivity, so a failure while online is
            // shown differently from one while offline.
            referralViewImpl.showNoContent(NetworkUtils.isNetworkConnected(referralViewImpl.activity.getApplicationContext()));
        }
    }

    @Override
    public final void onSuccess(Referral referral) {
        if (this.presenter.active && this.presenter.listener != null) {
            if (referral != null) {
                ReferralPresenter referralPresenter = this.presenter;
                // Stored on the presenter so the activity's share and copy buttons use the fetched
                // values; if this branch is not reached they keep their earlier values.
                referralPresenter.shareCode = referral.getReferralCode();
                referralPresenter = this.presenter;
                referralPresenter.shareMessage = referral.getReferralShareMessage();
                ReferralActivity activity = ((ReferralViewImpl) this.presenter.listener).activity;
                activity.binding.setTitle(new PaymentPageHeader(referral.getReferralTitle(), "", null));
                activity.shareMessageText.setVisibility(ViewUtils.getVisibilityForText(referral.getReferralMessage()));
                activity.shareMessageText.setText(referral.getReferralMessage());
                activity.shareMessageSubtext.setVisibility(ViewUtils.getVisibilityForText(referral.getReferralMessageSubtext()));
                activity.shareMessageSubtext.setText(referral.getReferralMessageSubtext());
                // An empty code leaves the button's existing title unchanged.
                if (!TextUtils.isEmpty(referral.getReferralCode())) {
                    activity.promoCodeButton.setTitleText(referral.getReferralCode());
                }
                ReferralActivity shareActivity = ((ReferralViewImpl) this.presenter.listener).activity;
                shareActivity.noContentView.setVisibility(View.GONE);
                shareActivity.progressContainer.setVisibility(View.GONE);
                shareActivity.sharePromoContainer.setVisibility(View.VISIBLE);
                return;
            }
            // A null referral falls through to the same no-content display as onError.
            ReferralViewImpl referralViewImpl = (ReferralViewImpl) this.presenter.listener;
            referralViewImpl.showNoContent(NetworkUtils.isNetworkConnected(referralViewImpl.activity.getApplicationContext()));
        }
    }
}
