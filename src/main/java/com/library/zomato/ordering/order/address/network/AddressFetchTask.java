/*
 * Builds the saved-address URL from the base URL and the locale query string in the background,
 * then passes it to ResponseCache.refreshSavedAddresses; any exception goes to CrashReporter, and
 * the task returns null either way.
 */
package com.library.zomato.ordering.order.address.network;

import android.os.AsyncTask;

import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.api.ResponseCache;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;

public final class AddressFetchTask extends AsyncTask<Void, Void, Void> {
    @Override
    public final Void doInBackground(Void... voidArr) {
        try {
            String url = ZomatoNetworkHelper.getBaseUrl() + "order/address/get_user_addresses.json?" + NetworkUtils.getLocaleQueryString();
            ResponseCache.refreshSavedAddresses(url);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        return null;
    }
}
