/*
 * Receives the result of an address share request identified by shareId. Both outcomes log a
 * share-result analytics event, with the error message on failure. The UI work runs only while the
 * activity is neither finishing nor destroyed: on success it turns off the sharing-info preference
 * and passes the server's sharing message to OrderUtils.shareText; on failure it shows a retry
 * toast.
 */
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

public final class AddressShareCallback implements ResponseCallback {
    public final UserAddressesActivity activity;
    public final int shareId;

    public AddressShareCallback(UserAddressesActivity userAddressesActivity, int shareId) {
        this.activity = userAddressesActivity;
        this.shareId = shareId;
    }

    @Override
    public final void onSuccess(Object response) {
        AddressShareResponse addressShareResponse = (AddressShareResponse) response;
        LocationAnalytics.trackShareAddressResult(Integer.toString(this.shareId), LocationSearchSource.ADDRESS_BOOK.getSource(), null);
        // The guard stops a late response from touching an activity that is closing, while the
        // analytics event above is still logged.
        if (!(this.activity.isFinishing() || this.activity.isDestroyed())) {
            SharedPrefs.putBoolean("address_sharing_info_enabled", false);
            OrderUtils.shareText(this.activity, addressShareResponse.getSharingMsg());
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // A null throwable skips the analytics event but still shows the toast.
        if (throwable != null) {
            LocationAnalytics.trackShareAddressResult(Integer.toString(this.shareId), LocationSearchSource.ADDRESS_BOOK.getSource(), throwable.getMessage());
        }
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            Toast.makeText(this.activity, ResourceHelper.getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
        }
    }
}
