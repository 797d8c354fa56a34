/*
 * Fetches the referral data in the background. showLoading runs on the UI thread before the
 * request, doInBackground builds the URL and parses the response off that thread, and
 * onPostExecute passes the result to onSuccess or onError back on the UI thread. Subclasses supply
 * only these three callbacks.
 */
package com.library.zomato.ordering.order.referral;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.api.ResponseCache;
import com.zomato.commons.network.utils.NetworkUtils;

public abstract class ReferralFetchTask extends AsyncTask {
    public int cityId;
    public Referral referral;
    public String shareType = "";

    public abstract void onError();

    public abstract void onSuccess(Referral referral);

    public abstract void showLoading();

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        showLoading();
    }

    public ReferralFetchTask() {
        this.shareType = "";
    }

    public ReferralFetchTask(String shareType, int cityId) {
        this.shareType = shareType;
        this.cityId = cityId;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String url;
        Referral referral;
        // Only a share type equal to "GOLD", ignoring case, adds share_type and city_id to the
        // query: "gold" with city 4 yields "referralcode.json?share_type=gold&city_id=4" followed
        // by the locale string, while an empty or any other type uses the plain URL.
        if (TextUtils.isEmpty(this.shareType) || !this.shareType.equalsIgnoreCase("GOLD")) {
            url = ZomatoNetworkHelper.getBaseUrl() + "referralcode.json?" + NetworkUtils.getLocaleQueryString();
        } else {
            url = ZomatoNetworkHelper.getBaseUrl() + "referralcode.json?share_type=" + this.shareType + "&city_id=" + this.cityId + NetworkUtils.getLocaleQueryString();
        }
        try {
            referral = (Referral) ResponseCache.parseCachedStream(ResponseCache.openUrlStream(url), "REFERRAL");
            this.referral = referral;
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
        // An exception or a null parse result returns FALSE, so onPostExecute calls onError.
        if (referral != null) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean isSuccess = (Boolean) result;
        super.onPostExecute(isSuccess);
        if (isSuccess.booleanValue()) {
            onSuccess(this.referral);
        } else {
            onError();
        }
    }
}
