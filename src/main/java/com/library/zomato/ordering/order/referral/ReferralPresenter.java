/*
 * Holds the referral screen's state: the share type and city id used for requests, and the code
 * and message that the load task fills in. loadFromBundle marks the presenter active, then fetches
 * on the thread pool when the device is connected or shows the offline no-content view otherwise.
 */
package com.library.zomato.ordering.order.referral;

import android.os.AsyncTask;
import android.os.Bundle;

import com.zomato.commons.network.utils.NetworkUtils;

public final class ReferralPresenter {
    public boolean active = false;
    public int cityId;
    public ReferralView listener;
    public String shareCode;
    public String shareMessage;
    public String shareType;

    public ReferralPresenter(ReferralView referralView) {
        this.listener = referralView;
        this.shareCode = "";
        this.shareMessage = "";
    }

    public final void loadFromBundle(Bundle bundle) {
        this.active = true;
        // A bundle without "share_type", or the null bundle passed by the retry button, keeps the
        // last share type and city id.
        if (bundle != null && bundle.containsKey("share_type")) {
            this.shareType = bundle.getString("share_type");
            this.cityId = bundle.getInt("city_id");
        }
        if (this.active && this.listener != null) {
            if (NetworkUtils.isNetworkConnected(((ReferralViewImpl) this.listener).activity.getApplicationContext())) {
                new ReferralLoadTask(this, this.shareType, this.cityId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                ((ReferralViewImpl) this.listener).showNoContent(false);
            }
        }
    }
}
