package com.library.zomato.ordering.order.address.ui;

import android.widget.Toast;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.location.useraddress.AddressShareResponse;
import com.library.zomato.ordering.utils.LocationAnalytics;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.ResponseCallback;

/**
 * Handles the share-address request. shareId is sent to analytics as a string on both outcomes.
 */
public final class AddressShareCallback implements ResponseCallback {
    public final UserAddressesActivity activity;
    public final int shareId;

    public AddressShareCallback(UserAddressesActivity userAddressesActivity, int i) {
        this.activity = userAddressesActivity;
        this.shareId = i;
    }

    @Override
    public final void onSuccess(Object obj) {
        AddressShareResponse addressShareResponse = (AddressShareResponse) obj;
        // This is tracked even if the activity is gone. Only the UI steps below are skipped then.
        LocationAnalytics.trackShareAddressResult(Integer.toString(this.shareId), LocationSearchSource.ADDRESS_BOOK.getSource(), null);
        if (!(this.activity.isFinishing() || this.activity.isDestroyed())) {
            // A successful share turns the sharing info flag off before the share sheet opens.
            SharedPrefs.putBoolean("address_sharing_info_enabled", false);
            OrderUtils.shareText(this.activity, addressShareResponse.getSharingMsg());
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // A null throwable skips the analytics call, but the toast below can still show.
        if (th != null) {
            LocationAnalytics.trackShareAddressResult(Integer.toString(this.shareId), LocationSearchSource.ADDRESS_BOOK.getSource(), th.getMessage());
        }
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity, ResourceHelper.getString(R.string.error_try_again), 1).show();
        }
    }
}
