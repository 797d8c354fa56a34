/*
 * Single shared LiveData whose observers get an empty string each time refreshHome() is called;
 * the value carries no data, only the signal to refresh. The instance is created on the first
 * get(). Emission goes through LiveData.setValue, so refreshHome() must run on the main thread.
 */
package com.library.zomato.ordering.utils;

import androidx.lifecycle.LiveData;

public class HomeRefreshLiveData extends LiveData<String> {



    /**
     * Created on the first call to get() and then returned by every later call.
     */
    private static HomeRefreshLiveData sInstance;

    private RefreshListener mListener = new RefreshListener() { };

    public static HomeRefreshLiveData get() {
        if (sInstance == null) {
            sInstance = new HomeRefreshLiveData();
        }

        return sInstance;
    }

    private void setRefreshValue(String string) {
        setValue(string);
    }

    public void refreshHome() {
        // The listener holds this instance; emitting an empty value triggers the refresh
        postEmpty(this);
    }

    /**
     * Static entry point that takes the instance explicitly and emits the empty refresh value on
     * it.
     */
    public static void postEmpty(HomeRefreshLiveData homeRefreshLiveData) {
        homeRefreshLiveData.setRefreshValue("");
    }
}
